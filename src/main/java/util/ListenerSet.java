package util;

/**
 * A set of listeners; an Event is what is sent to each of them.
 */
public final class ListenerSet {
   public interface Event {
      void invoke(Object listener);
   }
}
