// Stand-in for Firebase Messaging's service-intent bookkeeping: an intent with the task its sender waits on.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder {
   public static final class TaskCompletionHolder {
      public final Intent intent;
      public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

      public TaskCompletionHolder(Intent intent) {
         this.intent = intent;
      }
   }
}
