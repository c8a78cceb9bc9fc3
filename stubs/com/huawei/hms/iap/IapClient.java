// Stand-in for Huawei IAP. It answers unpaid (60000) unless a test sets paid; a paid purchase
// stays owned until it is consumed, and owning it blocks buying it again (60051).
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static boolean paid;
    private static final Map<String, String> owned = new LinkedHashMap<>(); // purchaseToken -> purchase data

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent cashier = new Intent("com.huawei.hms.iap.cashier").putExtra("productId", req.getProductId());
        return new Task<>(new PurchaseIntentResult(new Status(cashier)), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String productId = data.getStringExtra("productId");
        if (!paid) {
            return new PurchaseResultInfo(60000, null);
        }
        for (String purchase : owned.values()) {
            if (purchase.contains("\"" + productId + "\"")) {
                return new PurchaseResultInfo(60051, null);
            }
        }
        String token = UUID.randomUUID().toString();
        owned.put(token, "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\"}");
        return new PurchaseResultInfo(0, owned.get(token));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return new Task<>(null, new ApiException(60052));
        }
        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<>(new OwnedPurchasesResult(new ArrayList<>(owned.values())), null);
    }
}
