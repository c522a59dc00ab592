package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK entry point: there is no ad service to set up. */
public class AudienceNetworkAds {
    /**
     * Does nothing; the SDK starts its ad service here.
     */
    public static void initialize(Context context) {
    }
}
