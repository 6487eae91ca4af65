package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvedor.gurus.mvp.model.info.DatasInfo;
import com.cyvedor.gurus.mvp.model.info.LoginResult;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.CategoryViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The rules the app's requests rest on: signing, typed answers, the cache, errors, the kept user. */
public class NetworkTest extends AppTest {

    @Test
    public void signedPostIsAnsweredAsTheCallbacksType() {
        List<ApiResponse<DatasInfo<String>>> answers = new ArrayList<>();
        ApiService.post("/api/proCourseAllTag").execute(new JsonCallback<DatasInfo<String>>() {
            @Override
            public void onSuccess(ApiResponse<DatasInfo<String>> response) {
                answers.add(response);
            }
        });
        assertEquals(1, answers.size());
        assertEquals("数学", answers.get(0).body.data.get(0));
    }

    @Test
    public void unsignedOrAlteredPostIsRefused() throws Exception {
        OkHttpClient plain = new OkHttpClient();
        String url = ApiService.getBaseUrl() + "/api/proCourseAllTag";
        try (Response response = plain.newCall(new okhttp3.Request.Builder().url(url)
                .post(new FormBody.Builder().add("sign_token", "forged").build()).build()).execute()) {
            assertEquals(401, response.code());
        }
    }

    @Test
    public void errorAnswerReachesOnErrorWithTheServersMessage() {
        List<String> messages = new ArrayList<>();
        ApiService.post("/api/auth/login/account").addParam("login", PHONE).addParam("password", "wrong")
                .execute(new JsonCallback<LoginResult>() {
                    @Override
                    public void onError(ApiResponse<LoginResult> response) {
                        messages.add(response.message);
                    }
                });
        assertEquals(List.of("账号或密码错误"), messages);
        assertEquals("余额不足", ApiResponse.getConvertMsg("{\"message\":\"余额不足\",\"status_code\":422}"));
        assertEquals("网络异常", ApiResponse.convertMsg("网络异常").message);
    }

    @Test
    public void offlineReadsAnswerWhatAnOnlineReadStored() {
        setOnline(false);
        CategoryViewModel before = new CategoryViewModel();
        before.loadCatsInfo();
        assertNull(before.getCatsData().getValue());

        setOnline(true);
        CategoryViewModel online = new CategoryViewModel();
        online.loadCatsInfo();
        assertEquals(List.of("数学", "英语", "编程"), online.getCatsData().getValue());

        setOnline(false);
        CategoryViewModel offline = new CategoryViewModel();
        offline.loadCatsInfo();
        assertEquals(List.of("数学", "英语", "编程"), offline.getCatsData().getValue());
    }

    @Test
    public void signedInUserOutlastsARestart() {
        User user = signIn();
        UserManager restarted = new UserManager();
        assertTrue(restarted.isLogin());
        assertEquals(user.user_id, restarted.getUser().user_id);
        restarted.logout();
        assertFalse(new UserManager().isLogin());
    }
}
