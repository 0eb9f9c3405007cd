// Stand-in for a shrunk Chartboost SDK internal (SDK start): the static call records its arguments on the instance it is given.
package com.chartboost.sdk.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class v1_2$a {
   public final List<List<Object>> calls = new ArrayList<>();

   public static void a(v1_2$a target, Context context, com.chartboost.sdk.internal.Model.a_2 data, String appId) {
      target.calls.add(Arrays.asList("a", context, data, appId));
   }
}
