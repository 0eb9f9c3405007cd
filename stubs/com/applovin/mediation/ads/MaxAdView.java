// Stand-in for AppLovin MAX's banner MaxAdView: a plain view that shows the word "AppLovin ad"
// when its request fills (AppLovinSdk.fills). As MAX banners do, it loads itself again every
// REFRESH_MS after each answer, filled or not, until it is destroyed.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends TextView {
    public static final long REFRESH_MS = 30000;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setTextColor(Color.WHITE);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            // Set before the answer, so a listener that destroys the view stops it.
            handler.postDelayed(this::loadAd, REFRESH_MS);
            if (AppLovinSdk.fills) {
                setText("AppLovin ad");
                listener.onAdLoaded(new MaxAd());
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    /** Stops the refreshes. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
