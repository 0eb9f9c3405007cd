// Stand-in for the Unity Ads SDK's token listener type.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
