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
        puseTimer();
    };

    public void startTimer(Activity activity) {
        handler = new Handler(activity.getMainLooper());
        puseTimer();
    }

    // Starts the countdown again.
    public void puseTimer() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, Constants.adShowTime * 1000L);
    }
}
