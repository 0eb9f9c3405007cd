/*
 * Report extends z and overrides its hooks: b() hands back the c_2 given at construction, and the
 * three other hooks record what reached them. The test runs three reports against one o and reads
 * the requests kept by sdk.rewardEndpoint. An accepted reward with params reaches b(JSONObject).
 * With code 500, a rejected reward without params reaches a(int). A null reward sends nothing and
 * reaches c().
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.o;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

public class ZTest {
   /** Records which hook each outcome reached. */
   static class Report extends z {
      final c_2 reward;
      JSONObject success;
      Integer failure;
      boolean nothingPending;

      Report(o sdk, c_2 reward) {
         super("TaskReportReward", sdk);
         this.reward = reward;
      }

      @Override
      public c_2 b() {
         return reward;
      }

      @Override
      public void c() {
         nothingPending = true;
      }

      @Override
      public void b(JSONObject response) {
         success = response;
      }

      @Override
      public void a(int code) {
         failure = code;
      }
   }

   @Test
   public void reportsThePendingRewardAndRoutesEachOutcome() throws Exception {
      o sdk = new o();
      // The c_2 carries "accepted" and a params map, and both show up in the recorded request.
      Report accepted = new Report(sdk, new c_2("accepted", Collections.singletonMap("amount", "5")));
      accepted.run();
      JSONObject request = sdk.rewardEndpoint.requests.get(0);
      assertEquals("accepted", request.getString("result"));
      assertEquals("5", request.getJSONObject("params").getString("amount"));
      assertNotNull(accepted.success);
      assertNull(accepted.failure);
      assertFalse(accepted.nothingPending);

      // The endpoint's code is set to 500, so the next run reports its failure to a(int) with 500
      // instead of reaching b(JSONObject).
      sdk.rewardEndpoint.code = 500;
      Report rejected = new Report(sdk, new c_2("rejected", null));
      rejected.run();
      // A null params map leaves the "params" key out of the request.
      assertFalse(sdk.rewardEndpoint.requests.get(1).has("params"));
      assertEquals(Integer.valueOf(500), rejected.failure);
      assertNull(rejected.success);

      Report none = new Report(sdk, null);
      none.run();
      assertTrue(none.nothingPending);
      // The null reward sent no request, so the endpoint still holds only the two earlier
      // requests.
      assertEquals(2, sdk.rewardEndpoint.requests.size());
      assertNull(none.success);
      assertNull(none.failure);
   }
}
