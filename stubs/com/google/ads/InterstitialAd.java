/*
 * Stand-in for the legacy AdMob SDK's interstitial ad, which is not served. There is no ad server
 * here, so every load ends in "no fill", reported on the main thread to the listener set by then.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    private final Runnable reportNoFill = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) {
                adListener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
            }
        }
    };

    /**
     * Both arguments are ignored here, unlike the SDK, which loads ads with them.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(reportNoFill);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is ever received, so there is nothing to show.
     */
    public void show() {
    }

    public void stopLoading() {
        handler.removeCallbacks(reportNoFill);
    }
}
