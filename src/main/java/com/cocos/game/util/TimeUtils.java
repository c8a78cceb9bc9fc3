package com.cocos.game.util;

import android.app.Activity;
import android.os.Handler;

import com.cocos.game.AppActivity;
import com.cocos.game.Constants;

// The automatic ad: every Constants.adShowTime seconds an insert opens on the UI thread.
public class TimeUtils {
    private Handler handler;
    private final Runnable tick = () -> {
        AppActivity.openInsert();
        restartTimer();
    };

    public void startTimer(Activity activity) {
        handler = new Handler(activity.getMainLooper());
        restartTimer();
    }

    public void restartTimer() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, Constants.adShowTime * 1000L);
    }
}
