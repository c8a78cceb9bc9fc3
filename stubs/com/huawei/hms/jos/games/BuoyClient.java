// Stand-in for Huawei's game service: the floating button; it logs what it is asked.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    public void showFloatWindow() { Log.d("BuoyClient", "showFloatWindow"); }
    public void hideFloatWindow() { Log.d("BuoyClient", "hideFloatWindow"); }
}
