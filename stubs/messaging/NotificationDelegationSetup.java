// Stand-in for Firebase Messaging's notification-delegation setup: running it records itself in last and completes its source.
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationDelegationSetup implements Runnable {
   public static NotificationDelegationSetup last;

   public final Context context;
   public final boolean enabled;
   public final TaskCompletionSource source;

   public NotificationDelegationSetup(Context context, boolean enabled, TaskCompletionSource source) {
      this.context = context;
      this.enabled = enabled;
      this.source = source;
   }

   @Override
   public void run() {
      last = this;
      source.trySetResult(null);
   }
}
