// Stand-in for a shrunk InMobi SDK internal: the static call records its name on the instance it is given.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class jj {
   public final List<String> calls = new ArrayList<>();

   public static void a(jj target) {
      target.calls.add("a");
   }
}
