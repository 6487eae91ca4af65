/*
 * Runs each test with its own course server, whose address reaches the app through system
 * properties set before the application is created. The server is static so the test code, through
 * AppTest, can read what the server recorded. The server classes and this runner are kept out of
 * Robolectric's sandbox class loader, so the sandboxed tests see the same static field and the
 * same server the runner started. The server is stopped after Robolectric's own teardown.
 */
package com.cyvedor.gurus;

import com.cyvedor.gurus.app.App;
import com.cyvedor.gurus.http.URLConvert;
import com.cyvedor.stub.server.CourseServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Runs each test against its own course server stand-in on a free loopback port, started before the
 * application is created so that App takes the address from the system property it reads; the
 * stand-in is the media host too.
 */
public class ServerTestRunner extends RobolectricTestRunner {
    private static CourseServer server;

    public ServerTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static CourseServer server() {
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without these exclusions the sandbox would load its own copies, and server() inside a
        // test would return a field that was never set.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.cyvedor.stub.server")
                .doNotAcquireClass(ServerTestRunner.class)
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server = new CourseServer();
        // Port 0 asks for a free port; start returns the one actually bound, which goes into the
        // address.
        String address = "http://127.0.0.1:" + server.start(0);
        // Both properties must be set before super.beforeTest, which creates the application that
        // reads them.
        System.setProperty(App.SERVER_PROPERTY, address);
        // The media address is the same server with a trailing slash, so relative media paths can
        // be appended directly.
        System.setProperty(URLConvert.MEDIA_PROPERTY, address + "/");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        super.finallyAfterTest(method);
        // The server stops only after Robolectric's teardown, so requests still running during
        // teardown can reach it.
        server.stop();
    }
}
