// Stand-in for a shrunk Chartboost SDK internal (an ad error report): the static call records its arguments in calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2 {
   public static final List<List<Object>> calls = new ArrayList<>();

   public static void a(AdCallback callback, Ad ad, String error) {
      calls.add(Arrays.asList("a", callback, ad, error));
   }
}
