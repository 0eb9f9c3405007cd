package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same as PendingIntentAdCallback but launches nothing on dismissal. Every outcome only clears
 * adShowing.
 */
public final class AdFlagResetCallback extends FullScreenContentCallback {
    public final BannerAdController controller;

    public AdFlagResetCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
        // A click also clears the flag, not just dismissal.
        controller.adShowing = false;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        controller.adShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        controller.adShowing = false;
    }
}
