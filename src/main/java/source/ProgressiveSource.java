package source;

/**
 * A source read from start to end, whose periods report what they learn of it.
 */
public class ProgressiveSource implements SourcePeriod.Listener {
   /** -9223372036854775807L while the duration is unknown. */
   public long durationUs = -9223372036854775807L;
   public boolean seekable;
   public boolean live;

   @Override
   public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live) {
      this.durationUs = durationUs;
      this.seekable = seekable;
      this.live = live;
   }
}
