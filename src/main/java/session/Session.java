/*
 * Counts the holders of one format's session: acquire adds a dispatcher and increments
 * referenceCount, and release removes a dispatcher and decrements it.
 */
package session;

import java.util.ArrayList;
import java.util.List;

import player.Format;

/**
 * A session for one format, kept while anyone holds it.
 */
public final class Session {
   public final Format format;
   public int referenceCount;
   /**
    * A dispatcher acquired twice is listed twice, once for each acquire.
    */
   public final List<SessionEventListener.EventDispatcher> dispatchers = new ArrayList<>();

   public Session(Format format) {
      this.format = format;
   }

   public void acquire(SessionEventListener.EventDispatcher dispatcher) {
      this.referenceCount++;
      this.dispatchers.add(dispatcher);
   }

   public void release(SessionEventListener.EventDispatcher dispatcher) {
      this.referenceCount--;
      this.dispatchers.remove(dispatcher);
   }
}
