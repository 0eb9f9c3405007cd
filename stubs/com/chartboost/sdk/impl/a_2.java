// Stand-in for a shrunk Chartboost SDK internal (an ad's event bridge): the static call records its arguments on the bridge.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

import events.AdEventCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2 {
   public final List<List<Object>> calls = new ArrayList<>();

   public static void a(Ad ad, a_2 bridge, String placement, AdEventCallback callback) {
      bridge.calls.add(Arrays.asList("a", ad, placement, callback));
   }
}
