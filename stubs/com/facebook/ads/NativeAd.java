package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network native ad: it loads nothing. */
public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Fetches nothing, unlike the SDK's native ad.
     */
    public void loadAd(LoadConfig config) {
    }
}
