/*
 * Runs once per process before any screen starts. onCreate stores the instance that getInstance
 * returns, initialises utilcode and a debug Timber tree, and then gives ApiService its base
 * address, so requests made later all go to one server.
 */
package com.cyvedor.gurus.app;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvedor.gurus.http.URLConfig;
import com.cyvedor.libnetwork.ApiService;

import timber.log.Timber;

/**
 * The application: sets up utilcode and logging, and points ApiService at URLConfig.BASE_URL or at
 * the server that the gurus.base.url property names.
 */
public class App extends Application {
    /** System property naming the server to use instead of URLConfig.BASE_URL. */
    public static final String SERVER_PROPERTY = "gurus.base.url";

    /**
     * Null until onCreate runs, then set once and never cleared, so getInstance returns null only
     * before application start.
     */
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        Timber.plant(new Timber.DebugTree());
        ApiService.init(System.getProperty(SERVER_PROPERTY, URLConfig.BASE_URL));
    }

    /** Closes every screen and ends the process. */
    public void exitSystem() {
        ActivityUtils.finishAllActivities();
        // killProcess follows the finish requests at once, so the process ends whether or not
        // those screens have completed their own teardown.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
