/*
 * Keeps one native ad preloaded by Init and shows it through openNative as a centred panel, 600
 * pixels wide, with the ad's title and a close button. destroyAd removes the panel, drops the used
 * ad and starts loading the next, so each ad shows only once. view also serves as the "showing"
 * flag that stops a second panel.
 */
package com.cocos.game;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;

// The native insert: a preloaded native ad shown over the game until it is closed.
public class NativeInsertActivity {
    static NativeAd nativeAd;
    static View view;

    public static void Init() {
        new NativeAdLoader.Builder(AppActivity.activity, Constants.nativeId)
                .setNativeAdLoadedListener(ad -> nativeAd = ad).build().loadAd(new AdParam.Builder().build());
    }

    // The ad itself: its title on a plain blue block.
    static TextView adView(NativeAd ad) {
        TextView title = new TextView(AppActivity.activity);
        title.setText(ad.getTitle());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.BLUE);
        title.setGravity(Gravity.CENTER);
        // adView is also the icon that NativeIcon places, so a change here shows in both.
        title.setMinHeight(300);
        return title;
    }

    public static void openNative() {
        AppActivity.activity.runOnUiThread(() -> {
            // Returns quietly if Init's ad has not arrived yet, or if a panel is already on
            // screen.
            if (nativeAd == null || view != null) {
                return;
            }
            LinearLayout insert = new LinearLayout(AppActivity.activity);
            insert.setOrientation(LinearLayout.VERTICAL);
            insert.addView(adView(nativeAd));
            Button close = new Button(AppActivity.activity);
            close.setText("\u5173\u95ed");
            // Closing goes through destroyAd, which also starts loading the next ad.
            close.setOnClickListener(v -> destroyAd());
            insert.addView(close);
            view = insert;
            AppActivity.activity.addContentView(insert, new FrameLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        });
    }

    public static void destroyAd() {
        AppActivity.activity.runOnUiThread(() -> {
            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                view = null;
                // Clearing nativeAd before Init makes openNative skip until the new ad arrives, so
                // a closed ad never shows again.
                nativeAd = null;
                Init();
            }
        });
    }
}
