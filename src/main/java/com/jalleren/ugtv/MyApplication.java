/*
 * Initializes the Mobile Ads SDK when the process starts, then builds AppOpenManager, which
 * registers its own callbacks and so needs no stored reference.
 */
package com.jalleren.ugtv;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new AdsInitializationListener());

        new AppOpenManager(this);
    }
}
