// Stand-in for AppLovin's reward-reporting server, on this machine: keeps each request and answers
// with code (2xx succeeds with an empty body, anything else fails). Nothing leaves the machine.
package com.applovin.impl.sdk.network;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RewardEndpoint {
   public final List<JSONObject> requests = new ArrayList<>();
   public int code = 200;

   public void handle(JSONObject request, b_2.d_2<JSONObject> callback) {
      requests.add(request);
      if (code >= 200 && code < 300) {
         callback.a(new JSONObject(), code);
      } else {
         callback.a(code, "HTTP " + code, null);
      }
   }
}
