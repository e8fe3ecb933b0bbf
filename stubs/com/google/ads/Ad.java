/*
 * Stand-in for the legacy AdMob SDK's ad type, which is not served: see InterstitialAd.
 */
package com.google.ads;

/**
 * Lacks the methods of AdMob's Ad.
 */
public interface Ad {
}
