/*
 * Base class for the app's Robolectric tests. Each test starts with inline Architecture Components
 * executors, a connected Wi‑Fi network and a new UserManager. Each test ends by destroying every
 * activity it launched, tearing down Glide and clearing the executor delegate. Helpers sign in or
 * register through the app's own request code against ServerTestRunner's server, launch activities
 * and follow the ones the app started. They drive the main looper either once with idle or
 * repeatedly with waitFor, and read views back through texts, art and assertRowsSpan.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvedor.gurus.mvp.model.info.LoginResult;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.stub.server.CourseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in server runs per test (ServerTestRunner), background work of
 * the app's requests runs inline, and activities are launched as the app launches them.
 */
@RunWith(ServerTestRunner.class)
public abstract class AppTest {
    /** The stand-in's seeded account, with a balance and course 6. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc123";

    /**
     * Every controller launched in the current test, in launch order, so that tearDownApp can
     * destroy them newest first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() throws ReflectiveOperationException {
        // Disk-IO work runs on the calling thread, and main-thread posts made on the main thread
        // run at once. Work started through these executors is therefore done by the time the call
        // returns or the next idle finishes.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(@NonNull Runnable runnable) {
                if (isMainThread()) {
                    runnable.run();
                } else {
                    // Posts from other threads are queued on the main looper, where idle or
                    // waitFor runs them.
                    new Handler(Looper.getMainLooper()).post(runnable);
                }
            }

            @Override
            public boolean isMainThread() {
                return Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // Every test starts online, whatever an earlier test set.
        setOnline(true);
        freshUserManager();
    }

    /** Each test is a new run of the app: its UserManager starts as a new process would make it. */
    private static void freshUserManager() throws ReflectiveOperationException {
        // Replaces the private static singleton field by reflection. If the field is renamed, this
        // throws NoSuchFieldException and every test fails in setup.
        Field instance = UserManager.class.getDeclaredField("mUserManager");
        instance.setAccessible(true);
        instance.set(null, new UserManager());
    }

    @After
    public void tearDownApp() {
        // Activities are destroyed newest first, and only those not yet destroyed, so an activity
        // a test already destroyed is not driven through pause and stop again.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Tearing down Glide's process-wide instance keeps one test's image loads from reaching
        // the next test.
        Glide.tearDown();
        // A null delegate returns ArchTaskExecutor to its default executors.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    protected static CourseServer server() {
        return ServerTestRunner.server();
    }

    /** Signs the seeded account in through the log-in request and UserManager, as the log-in screen does. */
    protected static User signIn() {
        // execute sends the request on the test thread. The returned user and token are saved into
        // UserManager, so screens launched afterwards see a signed-in user.
        ApiResponse<LoginResult> response = ApiService.<LoginResult>post("/api/auth/login/account")
                .addParam("login", PHONE).addParam("password", PASSWORD).addParam("brand", "guru")
                .responseType(LoginResult.class).execute();
        UserManager.get().save(response.body.data.info.user_info, response.body.data.token);
        return UserManager.get().getUser();
    }

    /** Registers phone by SMS code through the app's requests and signs it in, with no balance. */
    protected static User signUp(String phone) {
        // The first request makes the server issue a code for phone. The test then reads that code
        // straight from the server and registers with it.
        ApiService.post("/common/fast-register-sms").addParam("phone", phone).addParam("source", "app")
                .addParam("brand", "guru").execute();
        ApiResponse<LoginResult> response = ApiService.<LoginResult>post("/api/auth/register")
                .addParam("phone", phone).addParam("code", server().smsCode(phone)).addParam("brand", "guru")
                .responseType(LoginResult.class).execute();
        UserManager.get().save(response.body.data.info.user_info, response.body.data.token);
        return UserManager.get().getUser();
    }

    protected <A extends Activity> ActivityController<A> control(Class<A> activityClass, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // normal launch would. idle then runs whatever the activity posted.
        ActivityController<A> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    protected <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        return control(activityClass, intent).get();
    }

    protected <A extends Activity> A launch(Class<A> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Launches the activity the app asked to start last, which must be of activityClass. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Class<A> activityClass) {
        // Takes the intent off the application's queue of started activities, so each intent can
        // be followed only once and a second call gets the next one or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent or an intent for another class fails here, with the intent in the message,
        // rather than launching the wrong screen.
        if (intent == null || !activityClass.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + activityClass.getSimpleName() + " to be started, got " + intent);
        }
        return launch(activityClass, intent);
    }

    /** Connects or disconnects the device's network. */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means one connected Wi‑Fi network. Offline clears the active network, so
        // getActiveNetworkInfo returns null.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work on the app's own threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is wall time and is checked only between rounds. Each round sleeps
        // 20 ms so other threads can finish, then idles the main looper so their posted results
        // arrive before the condition is checked again.
        long deadline = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected static void click(View view) {
        // performClick calls the click listener directly, without touch events, and idle then runs
        // whatever the listener posted.
        view.performClick();
        idle();
    }

    /** Types text into the first text field under view. */
    protected static void type(View view, String text) {
        EditText field = findEditText(view);
        if (field == null) {
            throw new AssertionError("no text field");
        }
        field.setText(text);
        idle();
    }

    private static EditText findEditText(View view) {
        // The search is depth-first with children in order, so the first field in layout order
        // wins.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = findEditText(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Each row of a vertical list spans the list's width. */
    protected static void assertRowsSpan(RecyclerView list) {
        // A row spans the list when its decorated width plus its margins equals the list's inner
        // width. For example, a 1080-pixel list with 16 px of padding on each side expects 1048.
        int width = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) row.getLayoutParams();
            // The row's texts serve as the failure message, so a failing row can be identified.
            assertEquals(texts(row).toString(), width, list.getLayoutManager().getDecoratedMeasuredWidth(row)
                    + params.leftMargin + params.rightMargin);
        }
    }

    /** The drawable resource an image view shows, so that controls can be told apart. */
    protected static int art(View view) {
        // Robolectric records the resource id a drawable was created from, so two controls with
        // the same art return equal ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under root, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so only views
        // visible along the whole chain from root contribute.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
