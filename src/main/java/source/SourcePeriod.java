package source;

import extractor.SeekMap;

import java.util.Collections;
import java.util.Map;

/**
 * One period of a progressive source. It is prepared once its seek map is known.
 */
public class SourcePeriod {
   /** The headers sent with each request: none by default. */
   public static final Map<String, String> DEFAULT_HEADERS = Collections.emptyMap();

   public final Listener listener;
   /** The headers the stream answered with, or null. */
   public final Map<String, String> headers;
   public SeekMap seekMap;
   /** -9223372036854775807L while unknown. */
   public long durationUs = -9223372036854775807L;
   public boolean hasKnownLength;
   public boolean isLive;
   public int dataType;
   public boolean prepared;

   public SourcePeriod(Listener listener, Map<String, String> headers) {
      this.listener = listener;
      this.headers = headers;
   }

   public void maybeFinishPrepare() {
      if (!this.prepared && this.seekMap != null) {
         this.prepared = true;
      }
   }

   public interface Listener {
      void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
   }
}
