// Stand-in for AppLovin MAX's MaxAppOpenAd: a load fills when AppLovinSdk.fills is set, and
// showAd puts up a plain "AppLovin app open ad" dialog over the activity in front (followed, as
// the SDK does, through the application's activity callbacks); closing it hides the ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;
    private Activity activity;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    public void onActivityCreated(Activity a, Bundle state) {}
                    public void onActivityStarted(Activity a) { activity = a; }
                    public void onActivityResumed(Activity a) { activity = a; }
                    public void onActivityPaused(Activity a) {}
                    public void onActivityStopped(Activity a) {}
                    public void onActivitySaveInstanceState(Activity a, Bundle state) {}
                    public void onActivityDestroyed(Activity a) {
                        if (a == activity) activity = null;
                    }
                });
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

    /**
     * The placement is ignored here, while MAX attaches it to the ad's reporting.
     */
    public void showAd(String placement) {
        boolean shows = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new MaxAd();
            if (!shows || activity == null) {
                listener.onAdDisplayFailed(ad, new MaxError());
                return;
            }
            // This stub never calls onAdClicked, whereas MAX does when the user taps the ad.
            new AlertDialog.Builder(activity).setMessage("AppLovin app open ad")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(d -> listener.onAdHidden(ad)).show();
            listener.onAdDisplayed(ad);
        });
    }
}
