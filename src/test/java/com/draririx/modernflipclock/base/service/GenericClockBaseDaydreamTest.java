/*
 * Checks that the daydream started through ClockHost shows the flip face full screen without the
 * overflow button, on the flip face's background colour, and keeps time; that a configuration
 * change builds a new clock view which also ticks; and that touches reach the navigation hiding.
 */
package com.draririx.modernflipclock.base.service;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.draririx.modernflipclock.base.R;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernFlipClockBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.draririx.modernflipclock.ClockHost.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GenericClockBaseDaydreamTest {

    @Test
    public void showsTheSelectedFaceFullScreenTicksAndIsRebuiltOnAConfigurationChange() throws Exception {
        GenericClockBaseDaydream daydream = startDaydream();
        GenericClockBaseView clock = findClock(daydream.getWindow().getDecorView());
        // No face is stored in this test, so the flip face is the one expected.
        assertTrue(clock instanceof ModernFlipClockBaseView);
        assertTrue(daydream.isFullscreen());
        assertEquals(View.GONE, field(clock, "overflowButton").getVisibility());
        assertEquals(daydream.getResources().getColor(R.color.modern_flip_clock_base_activity_background),
                ((ColorDrawable) clock.getBackground()).getColor());
        assertTicks(clock);

        // Even an unchanged copy of the configuration makes the daydream put in a new clock view,
        // which must tick on its own.
        daydream.onConfigurationChanged(new Configuration(daydream.getResources().getConfiguration()));
        GenericClockBaseView rebuilt = findClock(daydream.getWindow().getDecorView());
        assertNotSame(clock, rebuilt);
        assertTicks(rebuilt);
    }

    @Test
    public void touchesReachTheNavigationHelper() throws Exception {
        GenericClockBaseDaydream daydream = startDaydream();
        // The daydream is passed as the window callback, so the touches go through its
        // dispatchTouchEvent.
        assertFingerHoldsNavigation(daydream, findClock(daydream.getWindow().getDecorView()));
    }
}
