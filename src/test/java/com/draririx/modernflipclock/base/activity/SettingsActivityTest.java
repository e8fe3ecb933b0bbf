/*
 * Robolectric tests of the settings screens: the free settings show the buy dialog on opening and
 * refuse a watch face change, the buy dialog starts a view intent on the store listing, and the
 * dream settings store the chosen face, which the clock activity and the daydream then both build.
 * Faces are picked through the real preference list and its AlertDialog, with the looper idled
 * after each tap.
 */
package com.draririx.modernflipclock.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceActivity;

import com.draririx.modernflipclock.base.service.GenericClockBaseDaydream;
import com.draririx.modernflipclock.base.view.watchface.ModernFadeInClockBaseView;
import com.draririx.modernflipclock.free.R;
import com.draririx.modernflipclock.free.activity.GenericClockFreeActivity;
import com.draririx.modernflipclock.free.activity.SettingsFreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.draririx.modernflipclock.ClockHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static CharSequence summary(PreferenceActivity activity) {
        // Reads the summary of the watch face preference, found by its key string, which names the
        // face now stored.
        return activity.findPreference(activity.getString(R.string.settings_watchface_key)).getSummary();
    }

    /** Picks a watch face as the user does: a tap on the preference, then on the face in its list. */
    private static void choose(PreferenceActivity activity, int index) {
        // Position 0 of the settings list is taken to be the watch face preference; its list
        // dialog only appears once the looper runs.
        shadowOf(activity.getListView()).performItemClick(0);
        idle(100);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        idle(100);
    }

    @Test
    public void freeSettingsShowTheBuyDialogAndRefuseAWatchfaceChange() {
        // Id "1" is stored first, so the summary and the refused change can be checked against a
        // known face.
        storeWatchface("1");
        SettingsFreeActivity activity = Robolectric.buildActivity(SettingsFreeActivity.class).setup().get();
        Dialog opened = showingBuyDialog();
        assertEquals("Sliding tiles", summary(activity));
        opened.dismiss();

        // Index 2 is the fading face, as the dream test shows; the free settings answer with a new
        // buy dialog instead, and the stored id stays 1.
        choose(activity, 2);
        assertNotSame(opened, showingBuyDialog());
        assertEquals(1, SettingsActivity.getWatchfaceId(activity));
        assertEquals("Sliding tiles", summary(activity));

        // Home in the action bar finishes the settings activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyDialogOpensTheStoreListingAndSurvivesNoStore() {
        SettingsFreeActivity activity = Robolectric.buildActivity(SettingsFreeActivity.class).setup().get();
        Dialog dialog = showingBuyDialog();
        // The dialog's content view and its store button must each start the same view intent on
        // the store listing.
        for (int view : new int[] {R.id.contentView, R.id.getOnPlayStoreView}) {
            dialog.findViewById(view).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.draririx.modernflipclock", intent.getDataString());
        }
        // With checkActivities on, startActivity throws for an intent no activity resolves, as on
        // a device with no store; the click must not crash the test and must record no started
        // activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.getOnPlayStoreView).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dreamSettingsStoreTheChosenFaceWhichTheClockAndTheDaydreamShow() throws Exception {
        SettingsDreamActivity activity = Robolectric.buildActivity(SettingsDreamActivity.class).setup().get();
        // The dream settings accept the change: list index 2 stores id 2, with the summary Fading.
        choose(activity, 2);
        assertEquals(2, SettingsActivity.getWatchfaceId(activity));
        assertEquals("Fading", summary(activity));

        // A freshly built clock activity and the daydream both read the stored id, so both must
        // show the fading face.
        GenericClockFreeActivity clock = Robolectric.buildActivity(GenericClockFreeActivity.class).setup().get();
        assertTrue(findClock(clock.getWindow().getDecorView()) instanceof ModernFadeInClockBaseView);
        GenericClockBaseDaydream daydream = startDaydream();
        assertTrue(findClock(daydream.getWindow().getDecorView()) instanceof ModernFadeInClockBaseView);
    }
}
