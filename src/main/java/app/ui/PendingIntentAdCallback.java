package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Used when an interstitial stands in front of a pending navigation.
 */
public final class PendingIntentAdCallback extends FullScreenContentCallback {
    public final BannerAdController controller;

    public PendingIntentAdCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
        controller.adShowing = false;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // pendingIntent is read only at dismissal or a failed show, so it must be assigned
        // before the ad is shown.
        controller.context.startActivity(controller.pendingIntent);
        controller.adShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        controller.context.startActivity(controller.pendingIntent);
        controller.adShowing = false;
    }
}
