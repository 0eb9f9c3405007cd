// Stand-in for a shrunk internal of ExoPlayer's UI module: the call records its name in calls.
package com.google.android.exoplayer2.ui;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
   public final List<String> calls = new ArrayList<>();

   public void c() {
      calls.add("c");
   }
}
