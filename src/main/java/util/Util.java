package util;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class Util {
   /** The device's Android API level. */
   public static final int SDK_INT = Build.VERSION.SDK_INT;

   private Util() {
   }
}
