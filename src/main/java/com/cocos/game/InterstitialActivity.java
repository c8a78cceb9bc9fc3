/*
 * Builds a new interstitial on each openInsert call and shows it from its load callback, so
 * nothing is cached and a load that fails shows nothing.
 */
package com.cocos.game;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

// An interstitial, shown once it has loaded.
public class InterstitialActivity {
    public static void openInsert() {
        final InterstitialAd interstitialAd = new InterstitialAd(AppActivity.activity);
        interstitialAd.setAdId(Constants.insertId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show(AppActivity.activity);
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }
}
