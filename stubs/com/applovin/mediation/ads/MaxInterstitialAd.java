// Stand-in for AppLovin MAX's MaxInterstitialAd: a load fills when AppLovinSdk.fills is set, and
// showAd puts up a plain "AppLovin ad" dialog over the activity; closing it hides the ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = AppLovinSdk.fills;
            if (ready) {
                listener.onAdLoaded(new MaxAd());
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    // The listener is read when the ad shows and when it closes, so one set after showAd() counts.
    public void showAd() {
        boolean shows = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new MaxAd();
            if (!shows) {
                listener.onAdDisplayFailed(ad, new MaxError());
                return;
            }
            new AlertDialog.Builder(activity).setMessage("AppLovin ad")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(d -> listener.onAdHidden(ad)).show();
            listener.onAdDisplayed(ad);
        });
    }
}
