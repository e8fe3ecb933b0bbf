/*
 * Runs the free clock screen, which periodically interrupts the user with either a full-screen ad
 * or the buy-full-version dialog. A CountDownTimer started in onStart fires once after
 * SHOW_FULLSCREEN_AD_MIN_FREQUENCY and randomly picks one of the two. Dismissing the dialog or the
 * ad restarts the timer, and a failed ad load falls back to the dialog. The timer is cancelled in
 * onStop, and whether the dialog was showing is saved so it reappears when the activity is
 * recreated.
 */
package com.draririx.modernflipclock.free.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.draririx.modernflipclock.base.activity.GenericClockBaseActivity;
import com.draririx.modernflipclock.base.util.ClockUtils;
import com.draririx.modernflipclock.base.util.FlurryUtils;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;
import com.draririx.modernflipclock.free.R;
import com.draririx.modernflipclock.free.dialog.BuyFullVersionDialog;

import java.util.Random;

public class GenericClockFreeActivity extends GenericClockBaseActivity implements AdListener,
        GenericClockBaseView.OnOverflowButtonClickedListener {

    private static final String IS_BUY_FULL_VERSION_DIALOG_SHOWN = "is_buy_full_version_dialog_shown";

    /**
     * Ten times ClockUtils.MILLIS_IN_MINUTE, used as both the timer's length and its tick
     * interval.
     */
    private static final long SHOW_FULLSCREEN_AD_MIN_FREQUENCY = 10 * ClockUtils.MILLIS_IN_MINUTE;

    private CountDownTimer showAdWithFrequencyTimer;

    private InterstitialAd interstitial;

    private Dialog buyFullVersionDialog;

    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the tick interval equals the whole duration, only onFinish matters, and it fires
        // once per start.
        showAdWithFrequencyTimer = new CountDownTimer(SHOW_FULLSCREEN_AD_MIN_FREQUENCY,
                SHOW_FULLSCREEN_AD_MIN_FREQUENCY) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                downloadNewAdOrShowBuyFullVersionDialog();
            }
        };
        // Reopens the dialog after recreation, such as rotation. onStart then sees it showing and
        // leaves the timer stopped until the dialog's dismiss listener restarts it.
        if (savedInstanceState != null
                && savedInstanceState.getBoolean(IS_BUY_FULL_VERSION_DIALOG_SHOWN, false)) {
            showBuyFullVersionDialog();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // False when the dialog was never created or has already been dismissed.
        outState.putBoolean(IS_BUY_FULL_VERSION_DIALOG_SHOWN, buyFullVersionDialog != null
                && buyFullVersionDialog.isShowing());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.generic_clock_free_activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryUtils.onStartSession(this, R.string.flurry_api_key);
        // don't show ads when full version dialog is visible
        if (buyFullVersionDialog == null || !buyFullVersionDialog.isShowing()) {
            showAdWithFrequencyTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryUtils.onEndSession(this);
        // Stopping the timer and any ad still loading keeps an ad or dialog from appearing while
        // the activity is not visible.
        showAdWithFrequencyTimer.cancel();
        if (interstitial != null) {
            interstitial.stopLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (buyFullVersionDialog != null) {
            buyFullVersionDialog.dismiss();
        }
        // Nulled so that a late dismiss callback routed through resetShowAdWithFrequencyTimer
        // finds no timer and does nothing.
        showAdWithFrequencyTimer = null;
    }

    public void onOverflowButtonClicked() {
        startActivity(new Intent(this, SettingsFreeActivity.class));
    }

    private void showBuyFullVersionDialog() {
        buyFullVersionDialog = new BuyFullVersionDialog(this, new DialogInterface.OnDismissListener() {

            public void onDismiss(DialogInterface dialog) {
                resetShowAdWithFrequencyTimer();
            }
        });

        buyFullVersionDialog.show();
    }

    /**
     * Cancelling and then starting restarts the full interval, so the next interruption comes a
     * whole period after the dialog or ad is closed.
     */
    private void resetShowAdWithFrequencyTimer() {
        if (showAdWithFrequencyTimer != null) {
            showAdWithFrequencyTimer.cancel();
            showAdWithFrequencyTimer.start();
        }
    }

    /**
     * The timer stays stopped from here until the chosen dialog or ad is dismissed, which restarts
     * it.
     */
    private void downloadNewAdOrShowBuyFullVersionDialog() {
        if (showAdWithFrequencyTimer != null) {
            showAdWithFrequencyTimer.cancel();
        }
        // randomly show either the buy dialog or an interstitial ad
        if (random.nextInt(2) == 0) {
            showBuyFullVersionDialog();
        } else {
            // A new InterstitialAd is made for each attempt and kept in the field, so onReceiveAd
            // can recognise it and onStop can stop its loading.
            interstitial = new InterstitialAd(this, getString(R.string.admob_publisher_id));
            interstitial.loadAd(new AdRequest());
            interstitial.setAdListener(this);
        }
    }

    public void onReceiveAd(Ad ad) {
        // Only the most recently requested interstitial is shown, and an Ad from an older request
        // is ignored.
        if (ad == interstitial) {
            interstitial.show();
        }
    }

    public void onPresentScreen(Ad ad) {

    }

    public void onDismissScreen(Ad ad) {
        resetShowAdWithFrequencyTimer();
    }

    /**
     * When no ad arrives, the buy dialog is shown instead, so the cycle continues through its
     * dismiss listener.
     */
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
        showBuyFullVersionDialog();
    }

    public void onLeaveApplication(Ad ad) {
    }

}
