// Stand-in for Huawei Ads: a rewarded video that loads at once,
// and plays to its end, reporting its reward, as soon as it shows.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public boolean isLoaded() { return loaded; }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        loaded = true;
        listener.onRewardedLoaded();
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
