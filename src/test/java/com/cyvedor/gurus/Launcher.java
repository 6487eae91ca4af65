/*
 * Drives the real app start-up from outside, the way Android would, and prints what each screen
 * shows. The launcher intent comes from the package manager, its class is loaded by name, and the
 * splash is built from it. The main looper is then polled until a dialog appears, which is printed
 * and confirmed. The activity that confirming starts is built the same way, given time to settle,
 * and printed. It runs under ServerTestRunner directly rather than through AppTest, so only
 * AppTest.texts is borrowed.
 */
package com.cyvedor.gurus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: launches the app as Android would, from its manifest's launcher activity,
 * against the course server stand-in, waits out the splash and prints the texts on screen; then
 * agrees and prints the main screen. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(ServerTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        // The launcher intent names the activity that the manifest marks as MAIN/LAUNCHER, so the
        // test follows any change to the manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        print("Launcher: " + splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        // The wait is bounded at 10 seconds of wall time, so a splash that never asks fails
        // instead of hanging the build.
        long deadline = System.currentTimeMillis() + 10_000;
        while (ShadowDialog.getLatestDialog() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the privacy agreement dialog was not shown");
            }
            Thread.sleep(100);
            // Robolectric runs posted work only when the main looper is idled, so each sleep is
            // followed by an idle to let the splash's pending steps run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("Dialog", dialog.getWindow().getDecorView());

        dialog.findViewById(R.id.confirm).performClick();
        // getNextStartedActivity removes the intent from the queue, so it is read exactly once,
        // after the click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(launchedClass(next), next).setup().get();
        // Fifty rounds of sleeping 100 ms and idling give the main screen about five seconds to
        // finish its loads before its texts are read.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchedClass(Intent intent) {
        try {
            // The component's class name is loaded with the test's class loader, and the unchecked
            // cast holds because a launch intent names an activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception keeps the test method's signature down to
            // InterruptedException.
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, View root) {
        // Each screen is printed as a header line followed by one line per text that AppTest.texts
        // finds under the root view.
        System.out.println("===== " + title);
        AppTest.texts(root).forEach(System.out::println);
    }
}
