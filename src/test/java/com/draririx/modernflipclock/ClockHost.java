/*
 * Test helpers shared by the clock tests and the start-up run, built on Robolectric's main looper,
 * which only moves on when a helper idles it. startDaydream plays the dream manager's part so the
 * daydream's activity is really built, findClock and field reach into a built window for the clock
 * and its private field views, and shown and shownTime read the digits from them. The assertion
 * helpers combine a real sleep with looper idling, synthetic touches and system UI visibility
 * changes to check ticking and navigation hiding against the wall clock, and storeWatchface writes
 * the preference that chooses the face.
 */
package com.draririx.modernflipclock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IRemoteCallback;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.dreams.DreamActivity;
import android.service.dreams.DreamService;
import android.service.dreams.IDreamManager;
import android.service.dreams.IDreamService;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.draririx.modernflipclock.base.R;
import com.draririx.modernflipclock.base.service.GenericClockBaseDaydream;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;
import com.draririx.modernflipclock.free.dialog.BuyFullVersionDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the start and the tests: the dream manager's part for the daydream, and
 * reading what a clock shows.
 */
public final class ClockHost {

    /**
     * Names of private fields read by reflection from GenericClockBaseView, in the order shownTime
     * joins them: hours, then minutes, then seconds.
     */
    private static final String[] FIELDS = {"hoursView", "minutesView", "secondsView"};

    private ClockHost() {
    }

    public static GenericClockBaseDaydream startDaydream() throws Exception {
        // A dynamic proxy answers every dream manager call: startDreamActivity builds and sets up
        // DreamActivity from the intent it is passed, a call with a boolean result gets false
        // because a proxy cannot return null for a primitive, and every other call gets null.
        IDreamManager dreamManager = (IDreamManager) Proxy.newProxyInstance(
                IDreamManager.class.getClassLoader(), new Class<?>[] {IDreamManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startDreamActivity")) {
                        Robolectric.buildActivity(DreamActivity.class, (Intent) args[0]).setup();
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // Registering the proxy under the dream service name is what lets the daydream's calls to
        // the dream manager land in the handler above.
        ShadowServiceManager.addBinderService(DreamService.DREAM_SERVICE, IDreamManager.class, dreamManager);
        GenericClockBaseDaydream daydream = Robolectric.buildService(GenericClockBaseDaydream.class).create().get();
        // Binding with the dream service interface intent and attaching with a fresh token and an
        // empty callback starts the dream; with the proxy in place this ends in
        // startDreamActivity.
        IDreamService.Stub.asInterface(daydream.onBind(new Intent(DreamService.SERVICE_INTERFACE)))
                .attach(new Binder(), false, false, new IRemoteCallback.Stub() {
                    @Override
                    public void sendResult(android.os.Bundle data) {
                    }
                });
        // The activity launched from the proxy and the dream's posted set-up run only when the
        // main looper idles, so the daydream is returned with its window built.
        shadowOf(Looper.getMainLooper()).idle();
        return daydream;
    }

    /**
     * Depth-first search that returns the first GenericClockBaseView in child order, the root
     * itself included, or null when the tree holds none.
     */
    public static GenericClockBaseView findClock(View view) {
        if (view instanceof GenericClockBaseView) {
            return (GenericClockBaseView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GenericClockBaseView found = findClock(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * getDeclaredField finds only fields declared on GenericClockBaseView itself, so a name
     * declared elsewhere throws NoSuchFieldException, and a field that is not a View throws
     * ClassCastException.
     */
    public static View field(GenericClockBaseView clock, String name) throws Exception {
        Field field = GenericClockBaseView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (View) field.get(clock);
    }

    /** The value a field shows at rest: its own text, or that of its current value view. */
    public static String shown(View field) {
        // A field that is not a TextView is taken to be a ViewGroup whose first child is a
        // TextView; any other shape throws ClassCastException.
        TextView text = field instanceof TextView ? (TextView) field : (TextView) ((ViewGroup) field).getChildAt(0);
        return text.getText().toString();
    }

    /**
     * Joins the three fields with colons, e.g. "09:05:07"; the digits are taken as displayed, so a
     * 12-hour clock gives 12-hour digits.
     */
    public static String shownTime(GenericClockBaseView clock) throws Exception {
        StringBuilder time = new StringBuilder();
        for (String name : FIELDS) {
            time.append(time.length() > 0 ? ":" : "").append(shown(field(clock, name)));
        }
        return time.toString();
    }

    /**
     * Draws the view at its current laid-out size into an ARGB bitmap and writes it as PNG; a view
     * not yet laid out has zero width or height and makes createBitmap throw, and the quality of
     * 100 has no effect on lossless PNG.
     */
    public static void screenshot(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Advances the looper's clock by millis and runs everything due in that span; no real time
     * passes.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The shown time is the wall clock's, or that of the second before. */
    public static void assertShowsNow(GenericClockBaseView clock) throws Exception {
        String shown = shownTime(clock);
        // "hh" gives 01 to 12, so midnight and noon both read 12, as the 12-hour face shows them.
        SimpleDateFormat format = new SimpleDateFormat(
                DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm:ss" : "hh:mm:ss");
        // Accepting the previous second covers a clock drawn just before the wall clock crossed a
        // second, e.g. shown 10:00:59 while now is 10:01:00.1.
        long now = System.currentTimeMillis();
        String expected = format.format(new Date(now));
        assertTrue(shown + " is not " + expected,
                shown.equals(expected) || shown.equals(format.format(new Date(now - 1000))));
    }

    /** Lets a real second pass, then the clock's timer and animations run. */
    public static void assertTicks(GenericClockBaseView clock) throws Exception {
        // The real sleep moves the wall clock, which the check compares against, past at least one
        // second; the 3000 ms of looper time then runs the clock's posted timer and animations.
        Thread.sleep(1100);
        idle(3000);
        assertShowsNow(clock);
    }

    /**
     * A one-pointer event at (1, 1) with no meta state, with down time and event time both now.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, 1, 0);
    }

    /** Navigation that shows while a finger is down on the window stays until 5 s after it is up. */
    public static void assertFingerHoldsNavigation(Window.Callback window, GenericClockBaseView clock) {
        // The finger goes down first, so the navigation that then appears is shown while a touch
        // is held.
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        showNavigation(clock);
        // Six seconds with the finger still down, past the 5 s hiding delay, and the navigation
        // must still be shown.
        idle(6000);
        assertEquals(0, clock.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // 4900 ms after the lift it is still shown; 200 ms more crosses the 5 s mark and
        // HIDE_NAVIGATION is set again.
        idle(4900);
        assertEquals(0, clock.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        idle(200);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, clock.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static Dialog showingBuyDialog() {
        // Robolectric keeps the latest dialog created; it must be a BuyFullVersionDialog still
        // showing, and it is returned so callers can dismiss it or compare its identity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BuyFullVersionDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** What the system does when the user brings the navigation back. */
    public static void showNavigation(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Setting the flags alone would not reach the clock's visibility listener; the dispatch
        // reports the change to it.
        view.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void storeWatchface(String id) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so code that reads the preference right after sees the new
        // id.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.settings_watchface_key), id).commit();
    }

    /** A quick drag of 80 pixels up or down, ending in a fling. */
    public static void fling(View view, boolean up) {
        // All events share one down time; four moves 10 ms apart step 20 px each, and the up at 50
        // ms stays at the last point, giving 80 px of purely vertical travel, about 1600 px per
        // second, which OnSwipeTouchListener reads as top for up (negative dy) and bottom for
        // down.
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float step = up ? -20 : 20;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, x, y + step * 4, 0));
    }
}
