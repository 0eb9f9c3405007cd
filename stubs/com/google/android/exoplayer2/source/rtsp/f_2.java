// Stand-in for a shrunk internal of ExoPlayer's RTSP module (not on the build): the static call records its name on the instance it is given.
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
   public final List<String> calls = new ArrayList<>();

   public static void a(f_2 target) {
      target.calls.add("a");
   }
}
