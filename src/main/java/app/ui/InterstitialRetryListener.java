/*
 * After each failed load, replaces the manager's interstitial with a new ad and loads it after a
 * pause; the other callbacks do nothing.
 */
package app.ui;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialRetryListener implements MaxAdListener {
    public final AdBannerManager adManager;

    public InterstitialRetryListener(AdBannerManager manager){
        adManager = manager;
    }
    @Override
    public final void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load, retry after a pause
        adManager.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", adManager.activity);
        // The new ad gets its own retry listener, so failures keep retrying every 30000 ms with no
        // limit.
        adManager.interstitialAd.setListener(new InterstitialRetryListener(adManager));
        // The method reference binds to the ad just stored, so the delayed load targets it even if
        // the field changes later; new Handler() posts on the calling thread's Looper.
        new Handler().postDelayed(adManager.interstitialAd::loadAd, 30000);
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }
}
