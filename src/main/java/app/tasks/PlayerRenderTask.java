/*
 * Runs one of three actions by kind: 0 calls j4_2.f, 1 hands work for a RenderController to its
 * callback handler, and any other value calls c() on an exoplayer ui c_2.
 */
package app.tasks;

import com.chartboost.sdk.impl.j4_2;

import player.RenderController;

public final class PlayerRenderTask implements Runnable {
   public final int kind;
   public final Object target;

   public PlayerRenderTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.f((j4_2)this.target);
         break;
      case 1:
         RenderController controller = (RenderController)this.target;
         // The work is posted rather than run here, so it executes later on the handler's thread.
         controller.callbackHandler.post(new com.applovin.exoplayer2.e.b.c_2(controller, 2));
         break;
      default:
         ((com.google.android.exoplayer2.ui.c_2)this.target).c();
      }

   }
}
