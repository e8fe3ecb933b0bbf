/*
 * Unit checks on the clock's arithmetic and formatting helpers: two-digit field text, mapping
 * 24-hour values to the 12-hour face, splitting and adding seconds in HoursMinutes, forward
 * durations between times, and wrap-around colour lookup. Robolectric is needed only because the
 * colour lookup reads app resources.
 */
package com.draririx.modernflipclock.base;

import android.content.Context;

import com.draririx.modernflipclock.base.entity.HoursMinutes;
import com.draririx.modernflipclock.base.util.ClockUtils;
import com.draririx.modernflipclock.base.util.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ClockRulesTest {

    @Test
    public void numbersShowTwoDigitsAndNegativesShowZero() {
        assertEquals("07", ClockUtils.getNumberStringWithLeadingZero(7));
        assertEquals("42", ClockUtils.getNumberStringWithLeadingZero(42));
        // Negative input gives "00", not "-3" or "-03".
        assertEquals("00", ClockUtils.getNumberStringWithLeadingZero(-3));
    }

    @Test
    public void twentyFourHourValuesMapOntoTheTwelveHourFace() {
        // Both 0 and 12 give 12, and values above 12 drop by 12, so 13 gives 1.
        assertEquals(12, ClockUtils.getTimeAccordingToAmPm(0));
        assertEquals(12, ClockUtils.getTimeAccordingToAmPm(12));
        assertEquals(1, ClockUtils.getTimeAccordingToAmPm(13));
    }

    @Test
    public void totalSecondsSplitIntoFieldsAndAddWithoutCarry() {
        // 1 * 3600 + 30 * 60 + 15 = 5415.
        assertEquals(5415, ClockUtils.getTotalSeconds(1, 30, 15));
        HoursMinutes time = new HoursMinutes(3725);
        // 3725 s splits as 3600 (1 h) + 120 (2 min) + 5 s.
        assertArrayEquals(new int[] {1, 2, 5}, new int[] {time.hours, time.minutes, time.seconds});
        time = new HoursMinutes(0, 0, 50);
        time.addSeconds(20);
        // addSeconds only raises the seconds field: 50 + 20 stays 70 with nothing carried into
        // minutes.
        assertArrayEquals(new int[] {0, 0, 70}, new int[] {time.hours, time.minutes, time.seconds});
    }

    @Test
    public void durationRunsForwardAcrossMidnightAndIsZeroBetweenEqualTimes() {
        // From 23:00 to 01:00 the duration runs forward past midnight: 2 hours is 7200 s, not a
        // negative number.
        assertEquals(7200, new HoursMinutes(23, 0, 0).getDurationTo(new HoursMinutes(1, 0, 0)));
        assertEquals(0, new HoursMinutes(5, 6, 7).getDurationTo(new HoursMinutes(5, 6, 7)));
    }

    @Test
    public void colourIndexesBelowZeroTakeTheFirstColourAndLargerOnesWrapAround() {
        Context context = RuntimeEnvironment.getApplication();
        // The colour count comes from resources, so the wrap check holds for any length of the
        // array.
        int count = context.getResources().obtainTypedArray(R.array.colors).length();
        assertEquals(ColorUtils.getColorForIndex(context, 0), ColorUtils.getColorForIndex(context, -5));
        assertEquals(ColorUtils.getColorForIndex(context, 2), ColorUtils.getColorForIndex(context, count + 2));
        // Two neighbouring indexes must differ, which rules out a lookup that returns one colour
        // for every index.
        assertNotEquals(ColorUtils.getColorForIndex(context, 1), ColorUtils.getColorForIndex(context, 2));
    }
}
