/*
 * Defers one of two callbacks, and kind decides how the four Object fields are read. Kind 0 passes
 * them to a_2.a as an Ad, an a_2, a String placement and an AdEventCallback. Any other kind reads
 * ad as a SourceEventListener.EventDispatcher and sends an event to bridge using that dispatcher's
 * index and id.
 */
package app.tasks;

import com.chartboost.sdk.ads.Ad;

import events.AdEventCallback;

import source.EventData;
import source.EventInfo;
import source.SourceEventListener;

public final class AdCallbackTask implements Runnable {
   public final int kind;
   public final Object ad;
   public final Object bridge;
   public final Object placement;
   public final Object callback;

   public AdCallbackTask(Object ad, Object bridge, Object placement, Object callback, int kind) {
      this.kind = kind;
      this.ad = ad;
      this.bridge = bridge;
      this.placement = placement;
      this.callback = callback;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         com.chartboost.sdk.impl.a_2.a((Ad)this.ad, (com.chartboost.sdk.impl.a_2)this.bridge, (String)this.placement, (AdEventCallback)this.callback);
         break;
      default:
         // The casts throw ClassCastException if the fields were filled for the other kind.
         SourceEventListener.EventDispatcher dispatcher = (SourceEventListener.EventDispatcher)this.ad;
         ((SourceEventListener)this.bridge).onEvent(dispatcher.index, dispatcher.id, (EventInfo)this.placement, (EventData)this.callback);
      }

   }
}
