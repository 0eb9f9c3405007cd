// Stand-in for Play Core's ReviewInfo: the review screen's confirmation intent (c) and whether the
// flow needs no screen (d).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
   private final PendingIntent confirmationIntent;
   private final boolean noScreen;

   public ReviewInfo(PendingIntent confirmationIntent, boolean noScreen) {
      this.confirmationIntent = confirmationIntent;
      this.noScreen = noScreen;
   }

   public final PendingIntent c() {
      return confirmationIntent;
   }

   public final boolean d() {
      return noScreen;
   }
}
