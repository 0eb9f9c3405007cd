// Stand-in for the Play Core task executors: a is the main thread.
package r8;

import h6.p9_2;

public final class e_2 {
   public static final p9_2 a = new p9_2();
}
