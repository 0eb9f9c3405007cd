// Stand-in for Play Core's AppUpdateInfo: a is the update availability (1 none, 2 available,
// 3 in progress); a(options) the update flow's intent for those options, null when there is none.
package g8;

import android.app.PendingIntent;

public final class a_2 {
   public final int a;
   private final PendingIntent flowIntent;

   public a_2(int availability, PendingIntent flowIntent) {
      a = availability;
      this.flowIntent = flowIntent;
   }

   public final PendingIntent a(c_2 options) {
      return flowIntent;
   }
}
