// Stand-in for AppLovin's shrunk SDK core: its settings (each key's default), its logger and the reward endpoint on this machine.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.network.RewardEndpoint;

public class o {
   public final x logger = new x();
   public final RewardEndpoint rewardEndpoint = new RewardEndpoint();

   public <T> T a(com.applovin.impl.sdk.c.b_2<T> key) {
      return key.defaultValue;
   }
}
