// Stand-in for the Play Core logger: formats its messages into the Android log under its tag.
package u5;

import android.util.Log;

import java.util.Locale;

public final class m0_2 {
   private final String tag;

   public m0_2(String tag) {
      this.tag = tag;
   }

   public final void f(String format, Object... args) {
      Log.e(tag, String.format(Locale.US, format, args));
   }

   public final void h(String format, Object... args) {
      Log.i(tag, String.format(Locale.US, format, args));
   }
}
