/*
 * Tests the request layer the app depends on: a signed POST that the course server accepts, cached
 * answers served while offline, and a signed-in user that is rebuilt from saved state by a new
 * UserManager. Each check makes new objects, so nothing held in memory can mask a missing saved
 * state.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.mvp.model.info.DatasInfo;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.CategoryViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;

import org.junit.Test;

import java.util.List;

/** The rules the app's requests rest on: signing, the cache read offline, the kept user. */
public class NetworkTest extends AppTest {

    @Test
    public void signedPostIsAccepted() {
        // The anonymous TypeReference subclass keeps the generic DatasInfo<String> type, so the
        // body is parsed into typed data.
        ApiResponse<DatasInfo<String>> response = ApiService.<DatasInfo<String>>post("/api/proCourseAllTag")
                .responseType(new TypeReference<DatasInfo<String>>() {
                }.getType()).execute();
        // A failed request reports the server's message as the assertion message.
        assertTrue(response.message, response.success);
        assertEquals("数学", response.body.data.get(0));
    }

    @Test
    public void offlineReadsAnswerWhatAnOnlineReadStored() {
        setOnline(false);
        CategoryViewModel before = new CategoryViewModel();
        before.loadCatsInfo();
        // Offline with nothing stored yet, the load leaves the categories unset.
        assertNull(before.getCatsData().getValue());

        setOnline(true);
        CategoryViewModel online = new CategoryViewModel();
        online.loadCatsInfo();
        // The online load both answers and stores the list that the offline read below relies on.
        assertEquals(List.of("数学", "英语", "编程"), online.getCatsData().getValue());

        setOnline(false);
        CategoryViewModel offline = new CategoryViewModel();
        offline.loadCatsInfo();
        // A new view model offline gets the same three categories, so they come from the stored
        // copy, not from memory.
        assertEquals(List.of("数学", "英语", "编程"), offline.getCatsData().getValue());
    }

    @Test
    public void signedInUserOutlastsARestart() {
        User user = signIn();
        // A new UserManager stands for a restart: it sees only what the earlier sign-in saved.
        UserManager restarted = new UserManager();
        assertTrue(restarted.isLogin());
        assertEquals(user.user_id, restarted.getUser().user_id);
        restarted.logout();
        // Logging out through one instance clears the saved user for any instance made later.
        assertFalse(new UserManager().isLogin());
    }
}
