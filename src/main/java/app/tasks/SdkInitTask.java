/*
 * Stores the arguments of one of two SDK initialization calls and makes that call when run. The
 * constructor used fixes kind: the v1_2$a form sets kind 0 and later calls v1_2$a.a, and the
 * SdkInitializationListener form sets kind 1 and later calls InMobiSdk.c.
 */
package app.tasks;

import android.content.Context;

import com.chartboost.sdk.impl.v1_2$a;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

public final class SdkInitTask implements Runnable {
   public final int kind;
   public final Object callback;
   /**
    * Holds a Model.a_2 for kind 0 and a JSONObject for kind 1.
    */
   public final Object data;
   public final Context context;
   public final String appId;

   public SdkInitTask(v1_2$a callback, Context context, com.chartboost.sdk.internal.Model.a_2 data, String appId) {
      this.kind = 0;
      this.callback = callback;
      this.context = context;
      this.data = data;
      this.appId = appId;
   }

   /**
    * appId comes second in this constructor but last in the other, so callers must follow each
    * signature.
    */
   public SdkInitTask(SdkInitializationListener callback, String appId, JSONObject data, Context context) {
      this.kind = 1;
      this.callback = callback;
      this.appId = appId;
      this.data = data;
      this.context = context;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         v1_2$a.a((v1_2$a)this.callback, this.context, (com.chartboost.sdk.internal.Model.a_2)this.data, this.appId);
         break;
      default:
         InMobiSdk.c((SdkInitializationListener)this.callback, this.appId, (JSONObject)this.data, this.context);
      }

   }
}
