// Stand-in for the Play Core task's success-listener entry: hands a successful result to the
// listener on its executor.
package r8;

import java.util.concurrent.Executor;

public final class i_2 implements a_2 {
   private final Executor executor;
   private final c_2 listener;

   public i_2(Executor executor, c_2 listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void a(o task) {
      if (task.isSuccessful()) {
         executor.execute(() -> listener.onSuccess(task.getResult()));
      }
   }
}
