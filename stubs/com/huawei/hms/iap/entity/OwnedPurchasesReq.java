// Stand-in for Huawei IAP: asks for the purchases still owned.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
}
