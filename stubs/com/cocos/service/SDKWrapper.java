// Stand-in for the Cocos engine's SDK wrapper: it logs each call it is handed.
package com.cocos.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();

    public static SDKWrapper shared() {
        return instance;
    }

    private void log(String call) {
        Log.d("SDKWrapper", call);
    }

    /**
     * Each call only logs; the engine's SDKWrapper forwards it to the SDK services it has loaded.
     */
    public void init(Activity activity) { log("init"); }
    public void onStart() { log("onStart"); }
    public void onResume() { log("onResume"); }
    public void onPause() { log("onPause"); }
    public void onStop() { log("onStop"); }
    public void onRestart() { log("onRestart"); }
    public void onDestroy() { log("onDestroy"); }
    public void onLowMemory() { log("onLowMemory"); }
    public void onBackPressed() { log("onBackPressed"); }
    public void onNewIntent(Intent intent) { log("onNewIntent"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult"); }
    public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged"); }
    public void onRestoreInstanceState(Bundle savedInstanceState) { log("onRestoreInstanceState"); }
    public void onSaveInstanceState(Bundle outState) { log("onSaveInstanceState"); }
}
