// Stand-in for a shrunk Chartboost SDK internal: each static call records its name on the instance it is given.
package com.chartboost.sdk.impl;

import java.util.ArrayList;
import java.util.List;

public class j4_2 {
   public final List<String> calls = new ArrayList<>();

   public static void a(j4_2 target) {
      target.calls.add("a");
   }

   public static void c(j4_2 target) {
      target.calls.add("c");
   }

   public static void e(j4_2 target) {
      target.calls.add("e");
   }

   public static void f(j4_2 target) {
      target.calls.add("f");
   }

   public static void h(j4_2 target) {
      target.calls.add("h");
   }

   public static void i(j4_2 target) {
      target.calls.add("i");
   }

   public static void m(j4_2 target) {
      target.calls.add("m");
   }

   public static void n(j4_2 target) {
      target.calls.add("n");
   }

   public static void o(j4_2 target) {
      target.calls.add("o");
   }

   public static void p(j4_2 target) {
      target.calls.add("p");
   }

   public static void s(j4_2 target) {
      target.calls.add("s");
   }

   public static void t(j4_2 target) {
      target.calls.add("t");
   }

   public static void u(j4_2 target) {
      target.calls.add("u");
   }

   public static void v(j4_2 target) {
      target.calls.add("v");
   }

   public static void w(j4_2 target) {
      target.calls.add("w");
   }

   public static void y(j4_2 target) {
      target.calls.add("y");
   }

   public static void A(j4_2 target) {
      target.calls.add("A");
   }
}
