package session;

/**
 * Hears the events of the sessions a media period uses.
 */
public interface SessionEventListener {
   void onSessionError(int index, Object id, Exception error);

   /** Where events come from: the window index and the id of the period. */
   final class EventDispatcher {
      public final int index;
      public final Object id;

      public EventDispatcher(int index, Object id) {
         this.index = index;
         this.id = id;
      }
   }
}
