// Stand-in for Huawei Ads: a rewarded video's loading.
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }
}
