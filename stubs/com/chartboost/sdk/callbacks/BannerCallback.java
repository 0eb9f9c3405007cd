// Stand-in for the Chartboost SDK's BannerCallback.
package com.chartboost.sdk.callbacks;

public interface BannerCallback {
}
