/*
 * Records the interstitial load result on the shared controller. On success it keeps the ad and
 * attaches InterstitialShowCallback. On failure it clears the ad, then creates and loads an
 * AppLovin MAX interstitial through the fallback manager, with InterstitialRetryListener attached.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final BannerAdController controller;

    public InterstitialLoadCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("admob", loadAdError.getMessage());
        controller.interstitialAd = null;
        controller.adShowing = false;
        // After a failure interstitialLoading ends true, and after a success it ends false.
        controller.interstitialLoading = true;
        // fall back to the AppLovin interstitial
        AdBannerManager fallbackAds = controller.fallbackAds;
        (fallbackAds.interstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", fallbackAds.activity))
                .setListener(new InterstitialRetryListener(fallbackAds));
        // The listener is set in the same expression that creates the ad, so it is in place before
        // loadAd runs.
        fallbackAds.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        controller.interstitialLoading = false;
        controller.interstitialAd = interstitialAd;
        Log.i("admob", "onAdLoaded");
        controller. adShowing = true;
        // The show callback receives this loader and reaches the controller through its controller
        // field.
        controller.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }
}
