// Stand-in for Huawei's app update: its callback.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
    void onMarketInstallInfo(Intent intent);
    void onUpdateStoreError(int responseCode);
    void onMarketStoreError(int responseCode);
}
