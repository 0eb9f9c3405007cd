// Stand-in for AppLovin's shrunk settings keys: each key carries its default value.
package com.applovin.impl.sdk.c;

public final class b_2<T> {
   public static final b_2<Integer> bI = new b_2<>(0);

   public final T defaultValue;

   public b_2(T defaultValue) {
      this.defaultValue = defaultValue;
   }
}
