// Stand-in for the Play Core task completion source: a is its task.
package r8;

public final class l_2 {
   public final o<Object> a = new o<>();

   /** Completes the task with the result, unless it is already complete, then runs its listeners. */
   public final void trySetResult(Object result) {
      synchronized (a.a) {
         if (a.c) {
            return;
         }
         a.c = true;
         a.d = result;
      }
      a.b.b(a);
   }
}
