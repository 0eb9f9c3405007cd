// Stand-in for ExoPlayer's SsMediaSource (the SmoothStreaming module is not on the build): only the shrunk members called; calls records each call.
package com.google.android.exoplayer2.source.smoothstreaming;

import java.util.ArrayList;
import java.util.List;

public class SsMediaSource {
   public static int C;

   public final List<String> calls = new ArrayList<>();

   public void y() {
      calls.add("y");
   }
}
