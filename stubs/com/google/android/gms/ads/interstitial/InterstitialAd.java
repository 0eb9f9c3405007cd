// Stand-in for Google Mobile Ads' InterstitialAd: a load fills when MobileAds.fills is set, and
// show puts up a plain "AdMob ad" dialog; closing it is the dismissal.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fills) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // The callback is read when the ad shows and when it closes, so one set after show() is used.
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null) {
                callback.onAdFailedToShowFullScreenContent(new AdError("No activity."));
                return;
            }
            new AlertDialog.Builder(activity).setMessage("AdMob ad")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(d -> callback.onAdDismissedFullScreenContent()).show();
            callback.onAdShowedFullScreenContent();
        });
    }
}
