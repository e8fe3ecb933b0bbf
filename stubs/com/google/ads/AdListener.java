/*
 * Stand-in for the legacy AdMob SDK's ad listener, which is not served: see InterstitialAd.
 */
package com.google.ads;

public interface AdListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}
