// Stand-in for Play Core's AppUpdateOptions; c() gives the default options.
package g8;

public final class c_2 {
   public static c_2 c() {
      return new c_2();
   }
}
