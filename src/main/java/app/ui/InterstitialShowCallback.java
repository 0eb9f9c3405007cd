/*
 * Resets the controller's adShowing flag when an interstitial is dismissed, fails to show, or is
 * shown. It reaches the controller through the loader that attached it.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public InterstitialShowCallback(InterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        loader.controller.adShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("admob", "The ad failed to show.");
        loader.controller.adShowing =false;
    }

    /**
     * Only this path drops controller.interstitialAd, so the ad object is not kept once it has
     * been displayed; a failed show leaves it in place.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        loader.controller.interstitialAd = null;
        loader.controller.adShowing = false;
        Log.d("admob", "The ad was shown.");
    }
}
