package playback;

/**
 * A playback session that is released once it has been disposed.
 */
public final class PlaybackSession {
   public boolean disposed;
   public boolean released;

   public void maybeRelease() {
      if (this.disposed && !this.released) {
         this.released = true;
      }
   }
}
