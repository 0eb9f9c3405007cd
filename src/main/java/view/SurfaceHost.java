package view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the surface that video is drawn on and tells its listeners when it changes or goes.
 */
public final class SurfaceHost {
   public SurfaceTexture surfaceTexture;
   public Surface surface;
   public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

   public interface SurfaceListener {
      void onSurfaceChanged(Surface surface);

      void onSurfaceDestroyed();
   }
}
