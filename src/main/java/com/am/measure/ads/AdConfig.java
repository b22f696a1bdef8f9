/*
 * Immutable ad settings built through Builder: a context, a provider type, and banner and
 * interstitial flags. The flags can only be switched on for type 1. For any other type,
 * enableBanner and enableInterstitial return the builder unchanged, so both flags stay false.
 */
package com.am.measure.ads;

import android.content.Context;

public class AdConfig {
    public final Context context;
    public final int type;
    public final boolean bannerEnabled;
    public final boolean interstitialEnabled;

    private AdConfig(Builder builder){
        context = builder.context;
        type = builder.type;
        bannerEnabled = builder.bannerEnabled;
        interstitialEnabled = builder.interstitialEnabled;
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private boolean bannerEnabled;
        private boolean interstitialEnabled;

        public Builder(Context context, int type){
            this.context = context;
            this.type = type;
        }

        public Builder enableBanner(){
            // For example, new Builder(ctx, 3).enableBanner().build() yields bannerEnabled false.
            if(type == 1) {
                bannerEnabled = true;
            }
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }

        public Builder enableInterstitial() {
            if (type == 1) {
                interstitialEnabled = true;
            }
            return this;
        }
    }
}
