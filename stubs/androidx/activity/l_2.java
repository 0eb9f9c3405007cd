// Stand-in for Play Core's AppUpdateManagerFactory (under its shrunk name; the rest of
// androidx.activity is the real library).
package androidx.activity;

import android.content.Context;

import g8.b_2;

public final class l_2 {
   public static b_2 b(Context context) {
      return new b_2(context);
   }
}
