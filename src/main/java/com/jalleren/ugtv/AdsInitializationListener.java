/*
 * Receives the callback the Mobile Ads SDK fires when initialization completes and ignores the
 * status, so the initialize call in MyApplication has no follow-up work.
 */
package com.jalleren.ugtv;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
