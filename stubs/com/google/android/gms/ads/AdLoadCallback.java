// Stand-in for Google Mobile Ads' AdLoadCallback: typed to the ad that a load gives.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
