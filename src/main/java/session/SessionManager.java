package session;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import player.Format;

/**
 * Hands out sessions while it has active users, on the looper its sessions work on.
 */
public final class SessionManager {
   public final Looper looper;
   public int activeCount;
   /** Sessions acquired ahead of use, held until released. */
   public final Set<PendingSession> pendingSessions = new HashSet<>();

   public SessionManager(Looper looper) {
      this.looper = looper;
   }

   /** Acquires a new session for the format. This manager keeps no per-looper state and has no retry path. */
   public Session acquireSession(Looper looper, SessionEventListener.EventDispatcher dispatcher, Format format, boolean retry) {
      Session session = new Session(format);
      session.acquire(dispatcher);
      return session;
   }

   /** A session acquired ahead of use; once released it stays released. */
   public static final class PendingSession {
      public final SessionManager outer;
      public final SessionEventListener.EventDispatcher eventDispatcher;
      public Session session;
      public boolean released;

      public PendingSession(SessionManager outer, SessionEventListener.EventDispatcher eventDispatcher) {
         this.outer = outer;
         this.eventDispatcher = eventDispatcher;
      }
   }
}
