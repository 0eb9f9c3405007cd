// Stand-in for Google Mobile Ads' AppOpenAd: a load fills when MobileAds.fills is set, and show
// puts up a plain "AdMob app open ad" dialog; closing it is the dismissal.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    /**
     * Orientation, ad unit ID and request are ignored here, while Google Mobile Ads uses them to
     * request its ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                         AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fills) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null) {
                callback.onAdFailedToShowFullScreenContent(new AdError("No activity."));
                return;
            }
            // No onAdClicked comes here, unlike Google Mobile Ads on a tap.
            new AlertDialog.Builder(activity).setMessage("AdMob app open ad")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(d -> callback.onAdDismissedFullScreenContent()).show();
            callback.onAdShowedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
