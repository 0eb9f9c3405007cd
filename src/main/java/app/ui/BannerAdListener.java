/*
 * Reacts to the banner load result: a failure hands the same container to the fallback manager,
 * and a success makes the container visible.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BannerAdController controller;

    public BannerAdListener(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        controller.fallbackAds.loadBanner(controller.bannerContainer);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // This is the only place the container is made visible.
        controller.bannerContainer.setVisibility(View.VISIBLE);
    }

}
