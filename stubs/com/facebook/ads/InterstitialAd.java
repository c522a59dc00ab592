package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network interstitial: it loads nothing, so it is never shown. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
    }

    public boolean isAdLoaded() {
        // Always false, as loadAd fetches nothing; the SDK's turns true once loaded.
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Returns whether an ad was shown: never, as none loads. */
    public boolean show() {
        return isAdLoaded();
    }
}
