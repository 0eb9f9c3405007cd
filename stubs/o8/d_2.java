// Stand-in for the Play Core review result receiver: completes the review flow's task when the
// review screen reports back.
package o8;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import r8.l_2;

public final class d_2 extends ResultReceiver {
   private final l_2 source;

   public d_2(Handler handler, l_2 source) {
      super(handler);
      this.source = source;
   }

   @Override
   protected final void onReceiveResult(int resultCode, Bundle resultData) {
      source.trySetResult(null);
   }
}
