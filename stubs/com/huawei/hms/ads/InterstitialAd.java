// Stand-in for Huawei Ads: an interstitial that loads at once
// and is closed as soon as it shows; it logs each show.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) { this.adId = adId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd(AdParam param) { listener.onAdLoaded(); }

    public void show(Activity activity) {
        Log.d("InterstitialAd", "show " + adId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
