package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network banner view: it loads nothing and stays empty. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setVisibility(GONE);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Loads nothing, unlike the SDK, which requests a banner.
     */
    public void loadAd(LoadConfig config) {
    }
}
