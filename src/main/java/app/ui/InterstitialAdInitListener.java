/*
 * Runs when Mobile Ads initialization finishes. It logs each adapter's description and latency,
 * then requests an interstitial using the controller's context and the ad unit ID from the
 * interstitial_full_screen string resource. The result goes to InterstitialLoadCallback, which
 * stores the ad on the same controller or, on failure, starts a fallback load.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.jalleren.ugtv.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

public final class InterstitialAdInitListener implements OnInitializationCompleteListener {
    public final BannerAdController controller;

    public InterstitialAdInitListener(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }
        AdRequest request = new AdRequest.Builder().build();
        Context context = controller.context;
        // The same context both resolves the ad unit ID and loads the ad.
        InterstitialAd.load(context, context.getString(R.string.interstitial_full_screen), request,
                new InterstitialLoadCallback(controller));
    }
}
