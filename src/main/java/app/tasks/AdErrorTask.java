/*
 * Runs an error notification chosen by kind. Kind 0 passes callback, ad and the error as a String
 * to b_2.a. Any other kind reads callback as a SessionEventListener.EventDispatcher and reports
 * the error, as an Exception, to the listener held in ad.
 */
package app.tasks;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.b_2;

import session.SessionEventListener;

import java.io.Serializable;

public final class AdErrorTask implements Runnable {
   public final int kind;
   public final Object callback;
   public final Object ad;
   /**
    * Declared Serializable so that it can hold either a String message or an Exception, depending
    * on kind.
    */
   public final Serializable error;

   public AdErrorTask(Object callback, Object ad, Serializable error, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.ad = ad;
      this.error = error;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         b_2.a((AdCallback)this.callback, (Ad)this.ad, (String)this.error);
         break;
      default:
         SessionEventListener.EventDispatcher dispatcher = (SessionEventListener.EventDispatcher)this.callback;
         ((SessionEventListener)this.ad).onSessionError(dispatcher.index, dispatcher.id, (Exception)this.error);
      }

   }
}
