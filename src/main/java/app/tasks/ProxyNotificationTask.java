/*
 * Runs one of four actions by kind. Kinds 0 and 1 and the default pass the target to j4_2.e, an
 * RTSP f_2.a and UnityAdsImplementation.a respectively. Kind 2 sets up FirebaseMessaging
 * notification delegation: unless the preference proxy_notification_initialized is already true,
 * it reads whether delegation is enabled from the app manifest's meta-data and, on Android Q and
 * later, runs NotificationDelegationSetup with that flag.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.chartboost.sdk.impl.j4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import messaging.NotificationDelegationSetup;

public final class ProxyNotificationTask implements Runnable {
   public final int kind;
   public final Object target;

   public ProxyNotificationTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         j4_2.e((j4_2)this.target);
         break;
      case 1:
         com.google.android.exoplayer2.source.rtsp.f_2.a((com.google.android.exoplayer2.source.rtsp.f_2)this.target);
         break;
      case 2:
         Context context = ((FirebaseMessaging)this.target).d;
         Context appContext = context.getApplicationContext();
         // Falls back to the original context when no application context is available.
         if (appContext == null) {
            appContext = context;
         }

         // Reads the com.google.firebase.messaging preferences file, where a missing key counts as
         // not yet initialized.
         if (!appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("proxy_notification_initialized", false)) {
            boolean delegationEnabled;
            try {
               Context packageContext = context.getApplicationContext();
               PackageManager packageManager = packageContext.getPackageManager();
               // Delegation defaults to on; only explicit manifest meta-data can turn it off.
               // Without PackageManager.GET_META_DATA, metaData is null.
               delegationEnabled = true;
               if (packageManager != null) {
                  ApplicationInfo info = packageManager.getApplicationInfo(packageContext.getPackageName(), PackageManager.GET_META_DATA);
                  if (info != null) {
                     BaseBundle metaData = info.metaData;
                     if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                     }
                  }
               }
            } catch (PackageManager.NameNotFoundException e) {
               // An unknown package name also leaves delegation on.
               delegationEnabled = true;
            }

            // Below Android Q nothing is set up, and the completed Task from forResult is
            // discarded.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
               Tasks.forResult(null);
            } else {
               // The setup runs on this thread and is given the source. Its task is fetched but
               // not waited on.
               TaskCompletionSource source = new TaskCompletionSource();
               (new NotificationDelegationSetup(context, delegationEnabled, source)).run();
               source.getTask();
            }
         }
         break;
      default:
         UnityAdsImplementation.a((IUnityAdsTokenListener)this.target);
      }

   }
}
