/*
 * Holds the ad state that the ad callbacks share and loads an adaptive banner. loadBanner keeps
 * the container and starts Mobile Ads initialization. Only in the completion callback does it
 * create the AdView, size it to the screen width and request an ad; BannerAdListener then shows
 * the container or passes it to fallbackAds. The interstitial callbacks write interstitialAd,
 * interstitialLoading and adShowing, and PendingIntentAdCallback starts pendingIntent when its ad
 * is dismissed or fails to show.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.jalleren.ugtv.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

public final class BannerAdController extends androidx.appcompat.app.AppCompatActivity {

    public Activity activity;
    public FrameLayout bannerContainer;
    public Context context;
    /**
     * Used by BannerAdListener when the banner fails to load and by InterstitialLoadCallback when
     * the interstitial fails to load.
     */
    public AdBannerManager fallbackAds;
    public AdView bannerView;
    public boolean interstitialLoading = false;
    public InterstitialAd interstitialAd;
    public boolean adShowing = false;
    public Intent pendingIntent;

    public BannerAdController(Activity activity, Context context, AdBannerManager fallbackAds) {
        this.activity = activity;
        this.context = context;
        this.fallbackAds = fallbackAds;
    }

    public void loadBanner(FrameLayout container) {
        // Stored before initialization starts, because the asynchronous callback and
        // BannerAdListener read the container from this field.
        bannerContainer = container;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                bannerView = new AdView(context);
                bannerView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
                bannerContainer.addView(bannerView);
                AdRequest request = new AdRequest.Builder().build();
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                // screen width in dp for the adaptive banner size
                int adWidth = (int) (metrics.widthPixels / metrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
                // The ad unit ID and size are both set before loadAd, which the AdView needs in
                // order to make its request.
                bannerView.setAdSize(adSize);
                bannerView.loadAd(request);
                bannerView.setAdListener(new BannerAdListener(BannerAdController.this));
            }
        });
    }

}
