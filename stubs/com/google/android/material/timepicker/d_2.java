// Stand-in for a shrunk internal of material's time picker: the call records its name in calls.
package com.google.android.material.timepicker;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
   public final List<String> calls = new ArrayList<>();

   public void i() {
      calls.add("i");
   }
}
