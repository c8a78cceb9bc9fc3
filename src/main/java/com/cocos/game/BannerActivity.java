/*
 * Keeps one banner view for the app's whole life: Init creates it, openBanner docks it across the
 * bottom of the content and loads an ad, and destroyAd only detaches it, so a later openBanner
 * reuses the same view. Both later calls must follow Init, since they use bannerView unchecked.
 */
package com.cocos.game;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;

// The banner at the bottom of the game.
public class BannerActivity {
    static BannerView bannerView;

    public static void Init() {
        bannerView = new BannerView(AppActivity.activity);
        bannerView.setAdId(Constants.bannerId);
    }

    public static void openBanner() {
        AppActivity.activity.runOnUiThread(() -> {
            // A repeated openBanner still loads a fresh ad, but this check stops the view from
            // being added twice.
            if (bannerView.getParent() == null) {
                AppActivity.activity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            bannerView.loadAd(new AdParam.Builder().build());
        });
    }

    public static void destroyAd() {
        AppActivity.activity.runOnUiThread(() -> {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        });
    }
}
