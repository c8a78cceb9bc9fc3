/*
 * Keeps one rewarded ad. loadRewardAd replaces it with a fresh ad and starts loading it. openVideo
 * shows the ad once it is loaded, runs the script's window.rewardSuc on the game thread when the
 * reward is earned, and loads the next ad when it closes. loadRewardAd must run before openVideo,
 * which reads rewardAd unchecked.
 */
package com.cocos.game;

import com.cocos.game.util.DebugUtil;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

// The rewarded video: preloaded, and its reward handed to the game script.
public class RewardActivity {
    private static RewardAd rewardAd;

    public static void loadRewardAd() {
        rewardAd = new RewardAd(AppActivity.activity, Constants.rewardId);
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
        });
    }

    public static void openVideo() {
        if (!rewardAd.isLoaded()) {
            // With no ad ready, it shows a toast and starts a new load, so a later tap can
            // succeed.
            DebugUtil.toast(AppActivity.activity, "\u6682\u65e0\u5e7f\u544a,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            loadRewardAd();
            return;
        }
        rewardAd.show(AppActivity.activity, new RewardAdStatusListener() {
            @Override
            public void onRewarded(Reward reward) {
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("window.rewardSuc && window.rewardSuc()"));
            }

            @Override
            public void onRewardAdClosed() {
                loadRewardAd();
            }
        });
    }
}
