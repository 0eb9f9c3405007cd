package video;

import decoder.DecoderStats;

/**
 * Hears the video renderer's events.
 */
public interface VideoEventListener {
   void onEnabled(DecoderStats stats);

   /** Sends events to one listener. */
   final class EventDispatcher {
      public final VideoEventListener listener;

      public EventDispatcher(VideoEventListener listener) {
         this.listener = listener;
      }
   }
}
