package app.ui;

import com.jalleren.ugtv.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callbacks for showing app open ads.
 * When the shown ad is dismissed, it is released and another one is loaded.
 */
public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Release the shown ad.
        manager.appOpenAd = null;
        // The static flag is shared by every manager instance.
        AppOpenManager.isAdShowing = false;
        // Preloads the next ad after the dismissed one is released.
        manager.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }

    /**
     * Failure to show leaves appOpenAd in place, and isAdShowing stays false.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
