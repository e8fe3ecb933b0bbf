/*
 * Tests of the clock view: choosing the face from the stored id, with each face's seconds field
 * finishing an animated refresh on the new value; hour digits under 12- and 24-hour system
 * settings through a fixed-time data provider; and field geometry in landscape and portrait.
 */
package com.draririx.modernflipclock.base.view;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.draririx.modernflipclock.base.entity.HoursMinutes;
import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.util.ClockWatchfaceUtils;
import com.draririx.modernflipclock.base.view.watchface.ModernFadeInClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernFlipClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernUiWin8ClockBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.draririx.modernflipclock.ClockHost.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GenericClockBaseViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedWatchfaceIdChoosesTheFaceAndEachFaceEndsAnAnimatedRefreshOnTheNewValue() throws Exception {
        // Ids pair by position with the face class each must build, e.g. "7" gives the flip face.
        String[] ids = {"1", "2", "7"};
        Class<?>[] faces = {ModernUiWin8ClockBaseView.class, ModernFadeInClockBaseView.class, ModernFlipClockBaseView.class};
        for (int i = 0; i < ids.length; i++) {
            storeWatchface(ids[i]);
            GenericClockBaseView clock = ClockWatchfaceUtils.getSelectedClockView(context);
            assertEquals(faces[i], clock.getClass());
            GenericBaseClockFieldCustomViewIfc seconds = (GenericBaseClockFieldCustomViewIfc) field(clock, "secondsView");
            // The field is set to 01 directly, then animated from 1 to 2; after a second of looper
            // time it must rest on "02".
            seconds.refreshTime(1, "01");
            seconds.refreshTimeWithAnimation(false, true, 1, "01", 2, "02");
            idle(1000);
            assertEquals("02", shown((View) seconds));
        }
    }

    /**
     * Builds a flip clock whose provider always returns the given time; the start and stop pair
     * makes the clock take that time, and the text is read straight after the stop.
     */
    private String shownFor(final HoursMinutes time) throws Exception {
        GenericClockBaseView clock = new ModernFlipClockBaseView(context);
        clock.setGenericClockCustomDataProvider(new GenericClockBaseView.GenericClockCustomDataProvider() {
            @Override
            public HoursMinutes getNewTimeState() {
                return time;
            }

            @Override
            public boolean reverseFlipAnimIfNeeded(boolean isForward) {
                // The direction is passed through unchanged.
                return isForward;
            }
        });
        clock.onStartRefreshing();
        clock.onStopRefreshing();
        return shownTime(clock);
    }

    @Test
    public void hoursFollowTheSystemTimeFormatUnlessTheTimeOptsOutOfAmPm() throws Exception {
        // TIME_12_24 is the system setting that DateFormat.is24HourFormat reads; "12" selects the
        // 12-hour format.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        // On a 12-hour system 13:05:09 shows as 01, and midnight shows as 12.
        assertEquals("01:05:09", shownFor(new HoursMinutes(13, 5, 9)));
        assertEquals("12:00:00", shownFor(new HoursMinutes(0, 0, 0)));
        // With the extra true argument the hour stays 13 even on a 12-hour system.
        assertEquals("13:05:09", shownFor(new HoursMinutes(13, 5, 9, true)));
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals("13:05:09", shownFor(new HoursMinutes(13, 5, 9)));
    }

    /**
     * Positions are checked from the clock's padding edge, and each field must be a square of the
     * given size.
     */
    private static void assertField(GenericClockBaseView clock, String name, int left, int top, int size) throws Exception {
        View field = field(clock, name);
        assertEquals(name, clock.getPaddingLeft() + left, field.getLeft());
        assertEquals(name, clock.getPaddingTop() + top, field.getTop());
        assertEquals(name, size, field.getWidth());
        assertEquals(name, size, field.getHeight());
    }

    /**
     * Adds the clock's own padding so width and height describe the content area, measures with
     * EXACTLY specs and lays out at the origin.
     */
    private GenericClockBaseView layOut(int width, int height) {
        GenericClockBaseView clock = new ModernFlipClockBaseView(context);
        int w = width + clock.getPaddingLeft() + clock.getPaddingRight();
        int h = height + clock.getPaddingTop() + clock.getPaddingBottom();
        clock.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        clock.layout(0, 0, w, h);
        return clock;
    }

    @Test
    public void fieldsLineUpLeftToRightInLandscapeAndTopToBottomInPortrait() throws Exception {
        // The orientation qualifier is set before the clock is built, so the clock reads the
        // resources for that orientation.
        RuntimeEnvironment.setQualifiers("land");
        // Landscape 610 x 300: hours and minutes are 240 squares at 0 and 270 (a 30 gap), seconds
        // an 80 square at 530 = 610 - 80, and all three share top 30 = (300 - 240) / 2.
        GenericClockBaseView clock = layOut(610, 300);
        assertField(clock, "hoursView", 0, 30, 240);
        assertField(clock, "minutesView", 270, 30, 240);
        assertField(clock, "secondsView", 530, 30, 80);

        RuntimeEnvironment.setQualifiers("port");
        // Portrait mirrors it: big fields 30 from the left at tops 0 and 270, seconds at top 530
        // and left 190 = 30 + 240 - 80, flush with their right edge.
        clock = layOut(300, 610);
        assertField(clock, "hoursView", 30, 0, 240);
        assertField(clock, "minutesView", 30, 270, 240);
        assertField(clock, "secondsView", 190, 530, 80);
    }
}
