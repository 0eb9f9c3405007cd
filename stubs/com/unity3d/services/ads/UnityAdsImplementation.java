// Stand-in for the Unity Ads SDK's implementation: its shrunk token call records the listener in calls.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

import java.util.ArrayList;
import java.util.List;

public final class UnityAdsImplementation {
   public static final List<IUnityAdsTokenListener> calls = new ArrayList<>();

   public static void a(IUnityAdsTokenListener listener) {
      calls.add(listener);
   }
}
