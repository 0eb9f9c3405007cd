package player;

import android.os.Handler;

/**
 * Drives rendering; its callbacks run on callbackHandler's thread.
 */
public final class RenderController {
   public final Handler callbackHandler;

   public RenderController(Handler callbackHandler) {
      this.callbackHandler = callbackHandler;
   }
}
