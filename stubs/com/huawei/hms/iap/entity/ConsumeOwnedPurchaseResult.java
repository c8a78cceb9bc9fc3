// Stand-in for Huawei IAP: a consumption result.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
