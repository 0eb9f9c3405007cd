// Stand-in for AppLovin's shrunk network client: only its response callback type d_2.
package com.applovin.impl.sdk.network;

public class b_2 {
   public interface d_2<T> {
      void a(T response, int code);

      void a(int code, String error, T response);
   }
}
