// Stand-in for a shrunk Chartboost SDK internal (interstitial callbacks): the static call records its name and arguments in calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class c4_2 {
   public static final List<List<Object>> calls = new ArrayList<>();

   public static void b(InterstitialCallback callback, Interstitial interstitial) {
      calls.add(Arrays.asList("b", callback, interstitial));
   }
}
