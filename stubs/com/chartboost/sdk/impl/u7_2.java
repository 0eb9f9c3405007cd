// Stand-in for a shrunk Chartboost SDK internal: the static call records its name on the instance it is given.
package com.chartboost.sdk.impl;

import java.util.ArrayList;
import java.util.List;

public class u7_2 {
   public final List<String> calls = new ArrayList<>();

   public static void a(u7_2 target) {
      target.calls.add("a");
   }
}
