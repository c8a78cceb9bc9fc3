// Stand-in for Huawei's game service: it logs its initialisation.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() { Log.d("JosAppsClient", "init"); }
}
