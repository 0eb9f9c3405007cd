// Stand-in for the Play Core task (review and update requests): its result or exception, and the
// listeners that run once it completes.
package r8;

import java.util.ArrayDeque;

import review.ReviewTask;

public final class o<T> implements ReviewTask<T> {
   public final Object a = new Object();
   public final Listeners b = new Listeners();
   public boolean c;
   public T d;
   public Exception e;

   /** Runs the waiting listeners once the task is complete. */
   public final void c() {
      synchronized (a) {
         if (!c) {
            return;
         }
      }
      b.b(this);
   }

   @Override
   public final boolean isSuccessful() {
      synchronized (a) {
         return c && e == null;
      }
   }

   @Override
   public final T getResult() {
      synchronized (a) {
         if (!c) {
            throw new IllegalStateException("Task is not yet complete");
         }
         if (e != null) {
            throw new IllegalStateException(e);
         }
         return d;
      }
   }

   /** The listeners waiting for the task; each runs once. */
   public static final class Listeners {
      private final ArrayDeque<a_2> queue = new ArrayDeque<>();

      public final void a(a_2 listener) {
         synchronized (queue) {
            queue.add(listener);
         }
      }

      public final void b(o task) {
         while (true) {
            a_2 listener;
            synchronized (queue) {
               listener = queue.poll();
            }
            if (listener == null) {
               return;
            }
            listener.a(task);
         }
      }
   }
}
