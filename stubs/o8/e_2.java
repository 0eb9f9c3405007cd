// Stand-in for the Play Core review manager: a is its client, b the main-thread handler that the
// review screen's result comes back on.
package o8;

import android.os.Handler;
import android.os.Looper;

public final class e_2 {
   public final h_2 a;
   public final Handler b = new Handler(Looper.getMainLooper());

   public e_2(h_2 client) {
      a = client;
   }
}
