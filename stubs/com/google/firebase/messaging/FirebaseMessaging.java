// Stand-in for Firebase Messaging's entry point: only the shrunk members the tasks use; d() (token work) counts its calls.
package com.google.firebase.messaging;

import android.content.Context;

import core.ClientIdentity;

public class FirebaseMessaging {
   /** The token store. */
   public static com.google.firebase.messaging.a_2 m;

   public final ClientIdentity a;
   public final Context d;
   public final a_2 g = new a_2(this);
   public int tokenRequests;

   public FirebaseMessaging(ClientIdentity app, Context context) {
      this.a = app;
      this.d = context;
   }

   public void d() {
      this.tokenRequests++;
   }

   /** The auto-init setting: c is the explicit choice, or null when none was made. */
   public static class a_2 {
      public final FirebaseMessaging this$0;
      public Boolean c;

      public a_2(FirebaseMessaging outer) {
         this.this$0 = outer;
      }

      public void a() {
      }
   }
}
