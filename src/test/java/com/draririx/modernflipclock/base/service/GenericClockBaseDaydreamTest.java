package com.draririx.modernflipclock.base.service;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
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
        assertTrue(clock instanceof ModernFlipClockBaseView);
        assertTrue(daydream.isFullscreen());
        assertEquals(View.GONE, field(clock, "overflowButton").getVisibility());
        assertEquals(daydream.getResources().getColor(R.color.modern_flip_clock_base_activity_background),
                ((ColorDrawable) clock.getBackground()).getColor());
        assertTicks(clock);

        daydream.onConfigurationChanged(new Configuration(daydream.getResources().getConfiguration()));
        GenericClockBaseView rebuilt = findClock(daydream.getWindow().getDecorView());
        assertNotSame(clock, rebuilt);
        assertTicks(rebuilt);
    }

    @Test
    public void touchesReachTheNavigationHelper() throws Exception {
        GenericClockBaseDaydream daydream = startDaydream();
        GenericClockBaseView clock = findClock(daydream.getWindow().getDecorView());
        daydream.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        showNavigation(clock);
        idle(6000);
        assertEquals(0, clock.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        daydream.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle(5100);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, clock.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
