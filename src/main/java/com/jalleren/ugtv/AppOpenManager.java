/*
 * Shows an AdMob app open ad each time the app process comes to the foreground, with
 * AppLovinOpenManager as the fallback source. Process ON_START drives onStart. Activity callbacks
 * keep currentActivity pointing at the latest started or resumed activity, so show() has a host.
 * onStart shows the cached ad if it is fresh and none is showing, and otherwise calls loadAd,
 * whose callback stores the ad and its load time. The static isAdShowing flag is only read here
 * and is shared with AppOpenCallback, which receives this object when an ad is shown.
 */
package com.jalleren.ugtv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ui.AppOpenCallback;

public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final MyApplication application;

    /**
     * Null until a load succeeds; together with loadTime it decides isAdAvailable.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 before any, but isAdAvailable
     * checks appOpenAd first.
     */
    public long loadTime = 0L;
    /**
     * Stays null until the first failed load, so the AppLovin manager is never built when AdMob
     * loads succeed.
     */
    public AppLovinOpenManager fallback;

    /**
     * Static, so its value is shared across all instances; this class reads it but never sets it.
     */
    public static boolean isAdShowing;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh cached ad skips the request; an expired one falls through and is replaced when
        // the new load succeeds.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // The load time starts the freshness window that isAdAvailable measures.
                loadTime = (new Date()).getTime();
            }

            // The first failed load builds the AppLovinOpenManager, which registers itself, starts
            // loading at once and reloads on each later foreground.
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {

                // Fall back to the AppLovin app open ad.
                if (fallback == null) {
                    fallback = new AppLovinOpenManager(application.getApplicationContext());
                }

            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, "YOUR_ADMOB_AD_UNIT_ID", request, 1, loadCallback);
    }

    // A loaded ad is only used for four hours.
    public final boolean isAdAvailable() {
        // Example: an ad loaded at time T is available up to T + 14,399,999 ms; at T + 14,400,000
        // the strict comparison makes it unavailable.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Each other case, including an expired ad or one already showing, goes to loadAd, which
        // itself returns at once if a fresh ad is cached.
        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenCallback cb = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(cb);
            // The host is whichever activity last started or resumed, and onActivityDestroyed
            // resets it to null.
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();
        }

        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Whichever activity is destroyed, the reference is dropped; the next start or resume sets
        // it again.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Setting it on start as well as on resume keeps the latest visible activity as the host.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

}
