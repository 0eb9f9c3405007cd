/*
 * Loads and shows an AppLovin MAX app open ad whenever the app process comes back to the
 * foreground. The constructor registers the object with the process lifecycle and starts the first
 * load. onStart, reached through the generated lifecycle adapter, shows the ad when the SDK is
 * initialized and an ad is ready, and otherwise starts a load. Hiding the ad or failing to display
 * it also starts a new load, so an ad is normally pending for the next foreground.
 */
package com.jalleren.ugtv;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinOpenManager
        implements LifecycleObserver, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;
    public final Context context;

    public AppLovinOpenManager(Context context) {

        // Registration comes before the fields are set, and addObserver can deliver a pending
        // ON_START at once, while appOpenAd is still null; the null check in onStart covers that.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_AD_UNIT_ID", context);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (appOpenAd != null) {
            // If the SDK is not initialized yet, this start neither shows nor loads anything.
            if (AppLovinSdk.getInstance(context).isInitialized()) {
                if (appOpenAd.isReady()) {
                    appOpenAd.showAd("YOUR_MAX_AD_UNIT_ID");
                } else {
                    appOpenAd.loadAd();
                }
            }
        }

    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    /**
     * Nothing retries here, so after a failed load the next attempt comes from the next onStart.
     */
    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Reloading as soon as the shown ad closes gives the next foreground a ready ad.
        appOpenAd.loadAd();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        appOpenAd.loadAd();
    }

}
