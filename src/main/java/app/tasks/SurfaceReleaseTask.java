/*
 * Kind 0 passes the target to j4_2.i. Any other kind tears down a SurfaceHost's surface: listeners
 * are told it is destroyed, then the texture and surface are released and both fields are cleared.
 */
package app.tasks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.chartboost.sdk.impl.j4_2;

import java.util.Iterator;

import view.SurfaceHost;

public final class SurfaceReleaseTask
   implements Runnable {
  public final int kind;
  
  public final Object target;
  
  public SurfaceReleaseTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  public final void run() {
    switch (this.kind) {
    default: 
      SurfaceHost host = (SurfaceHost)this.target;
      Surface surface = host.surface;
      // Listeners are notified only when a surface exists, and always before that surface is
      // released.
      if (surface != null) {
        Iterator listeners = host.listeners.iterator();
        while (listeners.hasNext()) {
          ((SurfaceHost.SurfaceListener)listeners.next()).onSurfaceDestroyed();
        }
      }
      SurfaceTexture texture = host.surfaceTexture;
      if (texture != null) {
        texture.release();
      }
      if (surface != null) {
        surface.release();
      }
      // Clearing both fields means a later texture swap finds no old texture or surface to release
      // again.
      host.surfaceTexture = null;
      host.surface = null;
      break;
    case 0: 
      j4_2.i((j4_2)this.target);
    }
  }
}
