// Stand-in for Play Core's AppUpdateManager. There is no Play Store here: no update is ever
// available, so no update flow starts.
package g8;

import android.app.Activity;
import android.content.IntentSender;

import r8.l_2;

public final class b_2 {
   /** The update info request, completed at once with "no update available". */
   public final r8.o a() {
      l_2 source = new l_2();
      source.trySetResult(new a_2(1));
      return source.a;
   }

   /** Starts the update flow; returns false, as no update is available to start. */
   public final boolean b(a_2 info, Activity activity) throws IntentSender.SendIntentException {
      return false;
   }
}
