package app.ui;

import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * The pending intent starts after the interstitial closes, or at once if it fails to show.
 */
public final class InterstitialDismissListener implements MaxAdListener {
    public final AdBannerManager adManager;
    public final Intent intent;

    // Constructor to pass the manager and intent to the listener
    public InterstitialDismissListener(AdBannerManager adManager, Intent intent) {
        this.adManager = adManager;
        this.intent = intent;
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
        // Interstitial ad is shown.
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
        // Interstitial ad clicked.
    }

    /**
     * A failed display starts the intent at once, as no ad will close.
     */
    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        adManager.context.startActivity(intent);
    }

    /**
     * Started from the manager's context. A non-activity context would need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public final void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden. Start the pending activity
        adManager.context.startActivity(intent);
    }
}
