/*
 * Implements the ads library's AdListener. The activity is kept only to name the log tag. Load,
 * click and impression callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listener of a screen's ad: the ad view shows a loaded ad by itself, so only a failed
 * load is logged, under the screen's name.
 */
public class BannerAdListener implements AdListener {
    public final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The tag is the simple class name, so an activity of class SearchActivity logs under
        // "SearchActivity".
        Log.w(activity.getClass().getSimpleName(), "ad not loaded: " + adError.getErrorMessage());
    }

    /**
     * The interface requires these callbacks, so they are left empty.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
