// Stand-in for Firebase Messaging's service connection: a_2 is a bind request, b the task that
// completes when the request is served.
package w9;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class l0_2 {
   public static final class a_2 {
      public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
   }
}
