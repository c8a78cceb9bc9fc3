// Stand-in for Huawei Ads: it delivers a native ad at once.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Delivers at once; the real loader calls back after fetching an ad.
     */
    public void loadAd(AdParam param) {
        builder.listener.onNativeAdLoaded(new NativeAd(builder.adId));
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener listener;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
