package source;

/**
 * Hears the events of a media source.
 */
public interface SourceEventListener {
   void onEvent(int index, Object id, EventInfo info, EventData data);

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
