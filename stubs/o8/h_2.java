// Stand-in for the Play Core review client. There is no Play Store here: its connection answers
// every review request at once with a review that needs the review screen, as the Play Store does,
// or with one that needs none when a test sets noScreen.
package o8;

import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;

import r8.l_2;
import u5.m0_2;

public final class h_2 {
   public static final m0_2 c = new m0_2("ReviewService");
   public static boolean noScreen;
   public final Connection a = new Connection();
   public final String b;

   public h_2(Context context) {
      b = context.getPackageName();
   }

   /** Stands in for the Play Store's review service. */
   public static final class Connection {
      public final void b(f_2 request, l_2 source) {
         source.trySetResult(new ReviewInfo(null, noScreen));
      }
   }
}
