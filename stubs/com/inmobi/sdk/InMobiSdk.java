// Stand-in for the InMobi SDK's entry point: its shrunk start call records its arguments in calls.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InMobiSdk {
   public static final List<List<Object>> calls = new ArrayList<>();

   public static void c(SdkInitializationListener listener, String appId, JSONObject data, Context context) {
      calls.add(Arrays.asList("c", listener, appId, data, context));
   }
}
