// Stand-in for Huawei IAP: the purchases still owned.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList;

    public OwnedPurchasesResult(List<String> list) { inAppPurchaseDataList = list; }
    public List<String> getInAppPurchaseDataList() { return inAppPurchaseDataList; }
}
