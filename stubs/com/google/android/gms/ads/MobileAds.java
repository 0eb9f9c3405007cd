// Stand-in for Google Mobile Ads (AdMob): SDK start. No ad server here; every AdMob call back
// comes on the main looper, and `fills` says whether AdMob requests fill (a test may set it).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Whether AdMob banner, interstitial and app open requests fill. */
    public static boolean fills = true;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper())
                .post(() -> listener.onInitializationComplete(() -> Collections.emptyMap()));
    }
}
