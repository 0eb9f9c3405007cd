/*
 * Runs one of three deferred actions by kind. Kind 0 passes the callback and banner to a1_2.a.
 * Kind 1 applies a SeekMap to a SourcePeriod, works out the duration, live state and data type,
 * reports them to the period's listener and then finishes preparation if it is still pending. Any
 * other kind reports enabled decoder stats through a video event dispatcher.
 */
package app.tasks;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.a1_2;

import decoder.DecoderStats;

import extractor.SeekMap;

import source.ProgressiveSource;
import source.SourcePeriod;

import video.VideoEventListener;

public final class BannerDispatchTask implements Runnable {
   public final int kind;
   public final Object callback;
   public final Object banner;

   public BannerDispatchTask(int kind, Object callback, Object banner) {
      this.kind = kind;
      this.callback = callback;
      this.banner = banner;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         a1_2.a((BannerCallback)this.callback, (Banner)this.banner);
         break;
      case 1:
         SourcePeriod period = (SourcePeriod)this.callback;
         SeekMap seekMap = (SeekMap)this.banner;
         SeekMap chosen;
         // A period with headers gets an unseekable map carrying the same sentinel duration that
         // the live test below checks for, in place of the supplied map.
         if (period.headers == null) {
            chosen = seekMap;
         } else {
            chosen = new SeekMap.UnseekableSeekMap(-9223372036854775807L);
         }

         period.seekMap = chosen;
         // Duration and seekability are always taken from the supplied seekMap, even when
         // period.seekMap was replaced.
         period.durationUs = seekMap.getDurationUs();
         boolean live;
         // Example: hasKnownLength false and a duration of -9223372036854775807 give live true and
         // data type 7. A known length or any other duration gives live false and type 1.
         if (!period.hasKnownLength && seekMap.getDurationUs() == -9223372036854775807L) {
            live = true;
         } else {
            live = false;
         }

         period.isLive = live;
         int dataType;
         if (live) {
            dataType = 7;
         } else {
            dataType = 1;
         }

         period.dataType = dataType;
         SourcePeriod.Listener listener = period.listener;
         long durationUs = period.durationUs;
         boolean seekable = seekMap.isSeekable();
         boolean isLive = period.isLive;
         ((ProgressiveSource)listener).onSourceInfoRefreshed(durationUs, seekable, isLive);
         // The listener is informed first, and only a period that is not yet prepared goes on to
         // finish preparation.
         if (!period.prepared) {
            period.maybeFinishPrepare();
         }
         break;
      default:
         VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher)this.callback;
         DecoderStats stats = (DecoderStats)this.banner;
         dispatcher.listener.onEnabled(stats);
      }

   }
}
