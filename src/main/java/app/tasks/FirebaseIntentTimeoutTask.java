/*
 * Runs one of three actions by kind: 0 calls j4_2.p and 1 marks a Controller active. Any other
 * kind handles an intent that took too long: it logs a warning naming the intent's action and
 * completes the holder's task with a null result.
 */
package app.tasks;

import android.util.Log;

import com.chartboost.sdk.impl.j4_2;

import control.Controller;

import messaging.TaskHolder;

public final class FirebaseIntentTimeoutTask implements Runnable {
   public final int kind;
   public final Object target;

   public FirebaseIntentTimeoutTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.p((j4_2)this.target);
         break;
      case 1:
         ((Controller)this.target).setActive(true);
         break;
      default:
         TaskHolder.TaskCompletionHolder holder = (TaskHolder.TaskCompletionHolder)this.target;
         // getClass() serves as an explicit null check on the holder before its fields are read.
         holder.getClass();
         Log.w("FirebaseMessaging", "Service took too long to process intent: " + holder.intent.getAction() + " App may get closed.");
         holder.completionSource.trySetResult(null);
      }

   }
}
