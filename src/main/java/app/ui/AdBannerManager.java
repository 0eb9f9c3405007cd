package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.jalleren.ugtv.R;

/**
 * Manages AppLovin banner and interstitial ads.
 */
public final class AdBannerManager {
    /**
     * InterstitialDismissListener uses this to start the pending intent.
     */
    public Context context;
    public Activity activity;
    public MaxAdView bannerView;
    /**
     * Not set here; InterstitialRetryListener assigns it.
     */
    public MaxInterstitialAd interstitialAd;

    public AdBannerManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // Initialize AppLovin SDK
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        // Initialization runs asynchronously. loadBanner does not wait for it to finish.
        AppLovinSdk.initializeSdk(context, new AdSdkInitListener());
    }

    /**
     * Load and display a banner ad in the given container.
     * Retries automatically on failure.
     */
    public final void loadBanner(FrameLayout container) {
        bannerView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", context); // banner ad unit ID
        final MaxAdView view = bannerView;
        bannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Adds its own view, as the field is shared by all containers, once: a refresh of
                // the shown banner loads the same view again. The container stays hidden until a
                // load succeeds.
                if (view.getParent() == null) {
                    container.addView(view);
                }
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Also removes any banner added by an earlier successful load.
                container.removeAllViews();
                container.setVisibility(View.GONE);
                // Each failure clears the container, destroys the failed view and, after a pause,
                // starts again with a brand-new view.
                view.destroy();
                new Handler().postDelayed(() -> loadBanner(container), 30000); // retry
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
                view.destroy();
                new Handler().postDelayed(() -> loadBanner(container), 30000); // retry
            }
        });

        int width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Raw pixels, since LayoutParams are not density-scaled: 150 px is about 50 dp at 3x
        // density.
        int height = 150;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        bannerView.setBackgroundColor(context.getResources().getColor(R.color.black));
        bannerView.loadAd();
    }

}
