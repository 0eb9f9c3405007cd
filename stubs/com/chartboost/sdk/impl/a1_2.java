// Stand-in for a shrunk Chartboost SDK internal (banner callbacks): each static call records its name and arguments in calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class a1_2 {
   public static final List<List<Object>> calls = new ArrayList<>();

   public static void a(BannerCallback callback, Banner banner) {
      calls.add(Arrays.asList("a", callback, banner));
   }

   public static void d(BannerCallback callback, Banner banner) {
      calls.add(Arrays.asList("d", callback, banner));
   }
}
