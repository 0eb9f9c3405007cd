// Stand-in for Play Core's AppUpdateManager. There is no Play Store here: the update availability
// is a setting (1 no update, the default; 2 available; 3 in progress) that only a test sets, and
// starting a flow opens nothing, it only counts the start in flowsStarted.
package g8;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import r8.l_2;

public final class b_2 {
   public static int availability = 1;
   public static int flowsStarted;
   private final Context context;

   public b_2(Context context) {
      this.context = context;
   }

   /** The update info request, completed at once with the set availability. */
   public final r8.o a() {
      PendingIntent flowIntent = null;
      if (availability == 2 || availability == 3) {
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
         flowIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
      }
      l_2 source = new l_2();
      source.trySetResult(new a_2(availability, flowIntent));
      return source.a;
   }

   /** Starts the update flow when the info has one; returns whether it started. */
   public final boolean b(a_2 info, Activity activity) throws IntentSender.SendIntentException {
      if (info.a(c_2.c()) == null) {
         return false;
      }
      flowsStarted++;
      return true;
   }
}
