// Stand-in for AppLovin's shrunk logger: verbose logging is on and each message is kept in messages.
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public class x {
   public final List<String> messages = new ArrayList<>();

   public static boolean a() {
      return true;
   }

   public void b(String tag, String message) {
      messages.add(tag + ": " + message);
   }

   public void e(String tag, String message) {
      messages.add(tag + ": " + message);
   }
}
