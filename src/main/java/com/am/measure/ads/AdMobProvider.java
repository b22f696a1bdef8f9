/*
 * Serves type-1 ads through the MobileAds SDK. getView(1) lazily builds and loads a banner, and
 * load(2) requests an interstitial that shows itself as soon as it finishes loading. Other flag
 * values do nothing or return null. Each ad kind also requires its enabled flag in the AdConfig,
 * and the SDK is initialized once per process by the constructor.
 */
package com.am.measure.ads;

import android.content.Context;
import android.view.View;

import com.am.measure.App;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdMobProvider implements AdProvider {
    private final AdConfig config;

    private AdView bannerView;
    private InterstitialAd interstitialAd;

    /**
     * Static, so only the first provider instance created triggers MobileAds.initialize.
     */
    private static boolean initialized;

    public AdMobProvider(AdConfig config) {
        this.config = config;
        if (!initialized) {
            initialized = true;
            MobileAds.initialize(App.getInstance());
        }
    }

    @Override
    public void load(int flags) {
        if (flags == 2) {
            loadInterstitial(config.context);
        }
    }

    @Override
    public View getView(int flags) {
        if(flags == 1) {
            // When banners are disabled, loadBanner leaves bannerView null, so every such call
            // retries and returns null.
            if (bannerView == null) {
                loadBanner(config.context);
            }
            return bannerView;
        }
        return null;
    }

    private void loadBanner(Context context) {
        if (!this.config.bannerEnabled) {
            return;
        }
        bannerView = new AdView(context);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        bannerView.loadAd(request);
    }

    private void loadInterstitial(Context context) {
        if (!this.config.interstitialEnabled) {
            return;
        }
        // The ad object and its listener are created once and reused; later load(2) calls only
        // issue a fresh request.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Showing from onAdLoaded means every successful load displays the ad without
                    // a separate show call.
                    interstitialAd.show();
                }
            });
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }
}
