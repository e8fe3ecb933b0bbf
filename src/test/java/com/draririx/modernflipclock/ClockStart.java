/*
 * Robolectric run that starts the app's manifest launcher activity and then the daydream, lets
 * each run for three seconds, saves a PNG of each window under target and prints the time each
 * clock shows. Native graphics mode makes the screenshots hold real drawing.
 */
package com.draririx.modernflipclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the launcher activity from the manifest, then the daydream.
 * Run with: mvn -q test -Dtest=ClockStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is read from the launch intent rather than named, so the run follows
        // whatever the manifest declares; a package without a launcher activity gives a null
        // intent here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        runFor(3);
        show("clock", activity.getWindow().getDecorView());

        // The daydream is started after the activity has run, so both screenshots come from one
        // process and one clock of the looper.
        View daydream = ClockHost.startDaydream().getWindow().getDecorView();
        runFor(3);
        show("daydream", daydream);
    }

    /**
     * A real sleep moves the wall clock, then one extra second of looper time beyond it lets
     * timers due at the very end fire too, e.g. a 3 s sleep followed by 4 s of idling.
     */
    private static void runFor(int seconds) throws InterruptedException {
        Thread.sleep(TimeUnit.SECONDS.toMillis(seconds));
        shadowOf(Looper.getMainLooper()).idleFor(seconds + 1, TimeUnit.SECONDS);
    }

    private static void show(String name, View window) throws Exception {
        // Screenshots go to the build's target folder, named after the window, e.g.
        // target/clock.png.
        File file = new File("target", name + ".png");
        ClockHost.screenshot(window, file);
        System.out.println(name + " shows " + ClockHost.shownTime(ClockHost.findClock(window))
                + ", screenshot: " + file);
    }
}
