/*
 * Ignores the AppLovin SDK's initialization callback; AdBannerManager passes one when it starts
 * the SDK.
 */
package app.ui;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
    }
}
