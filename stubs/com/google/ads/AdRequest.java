/*
 * Stand-in for the legacy AdMob SDK's ad request, which is not served: see InterstitialAd.
 */
package com.google.ads;

public class AdRequest {

    public enum ErrorCode {
        /**
         * Only NO_FILL here; the SDK defines further codes.
         */
        NO_FILL
    }
}
