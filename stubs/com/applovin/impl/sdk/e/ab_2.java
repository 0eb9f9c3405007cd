// Stand-in for AppLovin's shrunk network task base: a task on the SDK f, logged by h under the tag g,
// whose request goes to the SDK's reward endpoint on this machine.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.network.b_2;
import com.applovin.impl.sdk.o;
import com.applovin.impl.sdk.x;

import org.json.JSONObject;

public abstract class ab_2 implements Runnable {
   protected final String g;
   protected final o f;
   protected final x h;

   public ab_2(String tag, o sdk) {
      this.g = tag;
      this.f = sdk;
      this.h = sdk.logger;
   }

   /** The body every request starts from. */
   protected JSONObject i() {
      return new JSONObject();
   }

   /** A number read from the SDK's settings for this task's request; the stand-in does not use it. */
   public int h() {
      return 0;
   }

   protected void a(JSONObject body, b_2.d_2<JSONObject> callback) {
      f.rewardEndpoint.handle(body, callback);
   }
}
