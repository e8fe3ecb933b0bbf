/*
 * Robolectric tests of the free clock activity: the flip face with the current time, a fling
 * replaying a field's flip, the overflow button opening the free settings, the ten-minute buy
 * prompt, stopping ending the analytics session and the prompt, the buy dialog coming back after
 * recreation, navigation auto-hiding, and rebuilding the clock after a face change. Each test
 * builds a fresh activity through start, which also finds the clock view the assertions use.
 */
package com.draririx.modernflipclock.free.activity;

import android.app.Dialog;
import android.view.View;

import com.draririx.modernflipclock.base.fragment.GenericClockBaseFragment;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernFlipClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernUiWin8ClockBaseView;
import com.draririx.modernflipclock.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import static com.draririx.modernflipclock.ClockHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenericClockFreeActivityTest {

    /**
     * Ten minutes in milliseconds, 600000, the prompt interval idled in these tests.
     */
    private static final long TEN_MINUTES = 10 * 60 * 1000;
    /**
     * The two flags that must both be set while the navigation is hidden.
     */
    private static final int HIDDEN = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    private ActivityController<GenericClockFreeActivity> controller;
    private GenericClockFreeActivity activity;
    private GenericClockBaseView clock;

    private void start() {
        controller = Robolectric.buildActivity(GenericClockFreeActivity.class).setup();
        activity = controller.get();
        clock = findClock(activity.getWindow().getDecorView());
    }

    @Test
    public void showsTheFlipFaceWithTheCurrentTimeAndTicks() throws Exception {
        start();
        assertTrue(clock instanceof ModernFlipClockBaseView);
        assertShowsNow(clock);
        assertTicks(clock);
    }

    @Test
    public void flingOnAFieldReplaysItsAnimationWithTheSameValue() throws Exception {
        start();
        // Frames come every millisecond of looper time, so 300 ms of idling runs the flip
        // animation well into its turn.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        View hours = field(clock, "hoursView");
        String value = shown(hours);
        // An upward fling tilts the field to positive rotationX midway; a second later it rests on
        // the same value it had.
        fling(hours, true);
        idle(300);
        assertTrue(hours.getRotationX() > 0);
        idle(1000);
        assertEquals(value, shown(hours));
        fling(hours, false);
        idle(300);
        // A downward fling tilts the other way, to negative rotationX.
        assertTrue(hours.getRotationX() < 0);
        idle(1000);
        assertEquals(value, shown(hours));
        // The animation must end with the field flat again.
        assertEquals(0f, hours.getRotationX(), 0f);
    }

    @Test
    public void overflowButtonOpensTheFreeSettings() throws Exception {
        start();
        field(clock, "overflowButton").performClick();
        assertEquals(SettingsFreeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promptEveryTenMinutesShowsTheBuyDialogFromEitherBranchAndWaitsAgainAfterIt() throws Exception {
        start();
        Field random = GenericClockFreeActivity.class.getDeclaredField("random");
        random.setAccessible(true);
        // The replaced generator answers 1 on its first call and 0 afterwards, so the first and
        // the second prompt take different branches, and each must end in the buy dialog.
        random.set(activity, new Random() {
            private int calls;

            @Override
            public int nextInt(int bound) {
                return calls++ == 0 ? 1 : 0;
            }
        });
        // One second before ten minutes there is no dialog; one appears within the next two
        // seconds.
        idle(TEN_MINUTES - 1000);
        assertNull(ShadowDialog.getLatestDialog());
        idle(2000);
        Dialog afterNoAd = showingBuyDialog();
        afterNoAd.dismiss();
        // After dismissal the wait restarts: the same dialog stays the latest until another ten
        // minutes have passed.
        idle(TEN_MINUTES - 1000);
        assertSame(afterNoAd, ShadowDialog.getLatestDialog());
        idle(2000);
        assertNotSame(afterNoAd, showingBuyDialog());
    }

    @Test
    public void stoppingEndsTheAnalyticsSessionAndCancelsThePrompt() {
        start();
        // Pausing and stopping must cancel the pending prompt, so twenty minutes later no dialog
        // has been created.
        controller.pause().stop();
        idle(2 * TEN_MINUTES);
        assertNull(ShadowDialog.getLatestDialog());
        // FlurryAgent logs one line for each session start and end under its tag, so two lines
        // with the second an end mean the session was started and ended once.
        assertEquals(2, ShadowLog.getLogsForTag("FlurryAgent").size());
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(1).msg.startsWith("session ended"));
    }

    @Test
    public void aShowingBuyDialogIsShownAgainAfterRecreation() {
        start();
        idle(TEN_MINUTES);
        Dialog before = showingBuyDialog();
        // recreate builds a new activity, which must show a new buy dialog rather than the old
        // instance.
        controller.recreate();
        assertNotSame(before, showingBuyDialog());
    }

    @Test
    public void navigationIsHiddenOnStartAndFiveSecondsAfterItShowsUnlessAFingerIsDown() {
        start();
        // Both low-profile and hide-navigation are set right after start.
        assertEquals(HIDDEN, clock.getSystemUiVisibility() & HIDDEN);
        idle(6000);
        showNavigation(clock);
        // 4900 ms after the navigation shows it is still visible; 200 ms more crosses the 5 s
        // delay and both flags return.
        idle(4900);
        assertEquals(0, clock.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        idle(200);
        assertEquals(HIDDEN, clock.getSystemUiVisibility() & HIDDEN);

        // The activity serves as the window callback for the finger-down case.
        assertFingerHoldsNavigation(activity, clock);
    }

    @Test
    public void resetRebuildsTheClockViewWithTheStoredFaceAndKeepsItTicking() throws Exception {
        start();
        // Storing id "1" alone changes nothing on screen; the fragment's reset builds a new clock
        // view from it, which must tick on its own.
        storeWatchface("1");
        ((GenericClockBaseFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.genericClockFragment)).resetGenericClockView();
        GenericClockBaseView reset = findClock(activity.getWindow().getDecorView());
        assertTrue(reset instanceof ModernUiWin8ClockBaseView);
        assertTicks(reset);
    }
}
