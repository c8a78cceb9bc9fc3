/*
 * Loads a native ad on each openNative call and places its title view, built by
 * NativeInsertActivity.adView, at (x, y) in a 200 by 200 pixel box. Only one icon exists at a
 * time, and destroyAd removes it and clears view so the next call can add a new one.
 */
package com.cocos.game;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAdLoader;

// A small native ad over the game.
public class NativeIcon {
    static View view;

    public static void openNative(int x, int y) {
        new NativeAdLoader.Builder(AppActivity.activity, Constants.nativeId).setNativeAdLoadedListener(ad -> AppActivity.activity.runOnUiThread(() -> {
            if (view == null) {
                view = NativeInsertActivity.adView(ad);
                view.setX(x);
                view.setY(y);
                AppActivity.activity.addContentView(view, new ViewGroup.LayoutParams(200, 200));
            }
        })).build().loadAd(new AdParam.Builder().build());
    }

    public static void destroyAd() {
        AppActivity.activity.runOnUiThread(() -> {
            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                view = null;
            }
        });
    }
}
