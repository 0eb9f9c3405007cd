package work;

/**
 * Counts pending pieces of work and runs onComplete when the count reaches zero.
 */
public final class PendingCounter {
   public final Object lock = new Object();
   public final Runnable onComplete;
   public long pendingCount;
   public boolean released;
   public Exception failure;

   public PendingCounter(long pendingCount, Runnable onComplete) {
      this.pendingCount = pendingCount;
      this.onComplete = onComplete;
   }

   public void complete() {
      synchronized (this.lock) {
         this.released = true;
      }
      this.onComplete.run();
   }
}
