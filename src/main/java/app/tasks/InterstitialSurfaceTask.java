/*
 * Runs one of three actions by kind. Kind 0 passes the target and value to c4_2.b. Kind 1 installs
 * a new SurfaceTexture on a SurfaceHost: it wraps the texture in a new Surface, notifies
 * listeners, and then releases the old texture and surface. Any other kind adds a ValueProvider to
 * a LazyValueSet, either queueing the provider or resolving it at once.
 */
package app.tasks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.c4_2;

import deps.LazyValueSet;

import provider.ValueProvider;

import view.SurfaceHost;

public final class InterstitialSurfaceTask
   implements Runnable {
  public final int kind;
  
  public final Object target;
  
  public final Object value;
  
  public InterstitialSurfaceTask(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }
  
  public final void run() {
    switch (this.kind) {
    default: 
      LazyValueSet set = (LazyValueSet)this.target;
      ValueProvider provider = (ValueProvider)this.value;
      synchronized (set) {
        // While values is still null, the provider is queued unresolved. Once values exists, the
        // provider's value is fetched immediately and stored.
        if (set.values == null) {
          set.pendingProviders.add(provider);
        } else {
          set.values.add(provider.get());
        }
      }
      break;
    case 1: 
      SurfaceHost host = (SurfaceHost)this.target;
      SurfaceTexture texture = (SurfaceTexture)this.value;
      SurfaceTexture oldTexture = host.surfaceTexture;
      Surface oldSurface = host.surface;
      Surface surface = new Surface(texture);
      // The fields are updated before listeners run, so a listener that reads the host already
      // sees the new texture and surface.
      host.surfaceTexture = texture;
      host.surface = surface;
      for (SurfaceHost.SurfaceListener listener : host.listeners) {
        listener.onSurfaceChanged(surface);
      }
      // Old objects are released only after every listener has moved to the new surface; a host
      // with no previous surface skips this.
      if (oldTexture != null) {
        oldTexture.release();
      }
      if (oldSurface != null) {
        oldSurface.release();
      }
      break;
    case 0: 
      c4_2.b((InterstitialCallback)this.target, (Interstitial)this.value);
    }
  }
}
