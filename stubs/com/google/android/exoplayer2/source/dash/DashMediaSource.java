// Stand-in for ExoPlayer's DashMediaSource (the DASH module is not on the build): only the shrunk members called; calls records each call.
package com.google.android.exoplayer2.source.dash;

import java.util.ArrayList;
import java.util.List;

public class DashMediaSource {
   public static int R;

   public final List<String> calls = new ArrayList<>();

   public void A(boolean value) {
      calls.add("A " + value);
   }
}
