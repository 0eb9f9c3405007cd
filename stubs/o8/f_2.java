// Stand-in for the Play Core review request handed to the Play Store connection (o8.h_2.a).
package o8;

import r8.l_2;

public final class f_2 {
   public f_2(h_2 client, l_2 source, l_2 result) {
   }
}
