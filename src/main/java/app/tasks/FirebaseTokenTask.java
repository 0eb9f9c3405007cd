/*
 * Runs one of three actions by kind. Kind 0 calls j4_2.m. Kind 1 counts down a PendingCounter
 * under its lock, completing the counter when the count reaches zero and recording an
 * IllegalStateException if the count drops below zero. Any other kind works out whether
 * FirebaseMessaging auto-init is enabled and, if it is, calls messaging.d().
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;
import com.google.firebase.messaging.FirebaseMessaging;

import config.DataCollectionSettings;

import core.ClientIdentity;

import work.PendingCounter;

public final class FirebaseTokenTask implements Runnable {
   public final int kind;
   public final Object target;

   public FirebaseTokenTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.m((j4_2)this.target);
         break;
      case 1:
         PendingCounter counter = (PendingCounter)this.target;
         synchronized(counter.lock) {
            // A released counter is ignored, so late decrements don't change it.
            if (!counter.released) {
               long remaining = counter.pendingCount - 1L;
               counter.pendingCount = remaining;
               // For example, a count of 1 becomes 0 and completes the counter, while a count of 0
               // becomes -1 and stores the failure without completing.
               if (remaining <= 0L) {
                  if (remaining < 0L) {
                     IllegalStateException failure = new IllegalStateException();
                     // Entering the same lock again works because Java monitors are reentrant.
                     synchronized(counter.lock) {
                        counter.failure = failure;
                     }
                  } else {
                     counter.complete();
                  }
               }
            }
            break;
         }
      default:
         FirebaseMessaging messaging = (FirebaseMessaging)this.target;
         FirebaseMessaging.a_2 autoInit = messaging.g;
         boolean enabled;
         synchronized(autoInit) {
            autoInit.a();
            // An explicit value in c wins. Only when c is null do the app's DataCollectionSettings
            // decide.
            Boolean explicit = autoInit.c;
            if (explicit != null) {
               enabled = explicit;
            } else {
               ClientIdentity app = autoInit.this$0.a;
               app.ensureActive();
               DataCollectionSettings settings = app.settingsProvider.get();
               synchronized(settings) {
                  // The flag is read under the settings' own monitor while the autoInit monitor is
                  // still held, so the two monitors are always taken in that order.
                  enabled = settings.enabled;
               }
            }
         }

         if (enabled) {
            messaging.d();
         }
      }

   }
}
