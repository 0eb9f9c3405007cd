// Stand-in for the Play Core review error raised when no Play Store app can take the request.
package o8;

public final class a_2 extends Exception {
   public a_2() {
      super("Play Store app is either not installed or not the official version");
   }
}
