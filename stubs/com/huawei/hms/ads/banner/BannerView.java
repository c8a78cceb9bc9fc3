// Stand-in for Huawei Ads: a banner that shows a plain blue bar once loaded.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdId(String adId) {
    }

    public void loadAd(AdParam param) {
        setBackgroundColor(Color.BLUE);
    }
}
