// Stand-in for a shrunk AppLovin exoplayer2 task: running it records it in ran.
package com.applovin.exoplayer2.e.b;

import java.util.ArrayList;
import java.util.List;

public final class c_2 implements Runnable {
   public static final List<c_2> ran = new ArrayList<>();

   public final Object target;
   public final int kind;

   public c_2(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public void run() {
      ran.add(this);
   }
}
