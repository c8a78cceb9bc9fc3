/*
 * Wraps the Huawei game and in-app purchase clients for the activity given to setActivity, which
 * must come first, because every other method builds its client from that static field. Sign-in
 * reaches AppActivity through loginSuc or loginFail, and update checks go through its
 * UpdateCallBack. goPay opens the cashier, and buyResult consumes a purchase by its token and only
 * then calls AppActivity.buySuccess. budan feeds buyResult every purchase still owned.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.IntentSender;

import com.cocos.game.util.DebugUtil;
import com.cocos.game.util.SPUtil;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.json.JSONException;
import org.json.JSONObject;

// Huawei game service and in-app purchases.
public class HwManager {
    private static final String TAG = "HwManager";
    private static Activity activity;
    public static AccountAuthService service;

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static void init() {
        JosApps.getJosAppsClient(activity).init();
    }

    public static void showFloatWindow() {
        Games.getBuoyClient(activity).showFloatWindow();
    }

    public static void hideFloatWindow() {
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    public static void getGamePlayer() {
        Games.getPlayersClient(activity).getCurrentPlayer()
                .addOnSuccessListener(player -> AppActivity.loginSuc())
                .addOnFailureListener(e -> {
                    DebugUtil.d(TAG, "getGamePlayer failed:" + e.getMessage());
                    AppActivity.loginFail();
                });
    }

    public static void checkUpdate() {
        // The cast requires that setActivity was given an AppActivity; any other Activity throws
        // ClassCastException here.
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, new AppActivity.UpdateCallBack((AppActivity) activity));
    }

    public static void checkUpdatePop(boolean force) {
        // Shows the dialog for whatever AppActivity.apkUpgradeInfo holds at the time, and passes
        // force on as the must-update flag.
        JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, AppActivity.apkUpgradeInfo, force);
    }

    public static void goPay() {
        PurchaseIntentReq req = new PurchaseIntentReq();
        // The product id is the prefix with the order number appended, e.g. "product" and orderID
        // 3 give "product3".
        req.setProductId(Constants.productId + AppActivity.orderID);
        Iap.getIapClient(activity).createPurchaseIntent(req).addOnSuccessListener(result -> {
            try {
                // The cashier opens under request code 6666, so its result comes back to the
                // activity with that code; if the intent cannot be sent, the failure is only
                // logged and no payment starts.
                result.getStatus().startResolutionForResult(activity, 6666);
            } catch (IntentSender.SendIntentException e) {
                DebugUtil.d(TAG, "goPay failed:" + e.getMessage());
            }
        });
    }

    // Re-delivers each consumable that is paid for and not consumed yet.
    public static void budan() {
        Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq()).addOnSuccessListener(result -> {
            // With nothing owned, no delivery is pending, so bFinishPay is set true; while
            // purchases remain, this method leaves the flag as it is.
            if (result.getInAppPurchaseDataList().isEmpty()) {
                SPUtil.put(activity, "bFinishPay", true);
            }
            // Each purchase goes to buyResult with bTypeSystem true, which buySuccess receives; a
            // purchase whose consume fails stays owned for the next budan.
            for (String inAppPurchaseData : result.getInAppPurchaseDataList()) {
                buyResult(inAppPurchaseData, true);
            }
        });
    }

    public static void buyResult(String inAppPurchaseData, boolean bTypeSystem) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        try {
            // The purchase data is JSON, and its purchaseToken names the purchase to consume; data
            // that is not JSON or has no token is logged and dropped, with nothing delivered.
            req.setPurchaseToken(new JSONObject(inAppPurchaseData).getString("purchaseToken"));
        } catch (JSONException e) {
            DebugUtil.d(TAG, "buyResult bad data:" + inAppPurchaseData);
            return;
        }
        // buySuccess runs only after the consume succeeds; a failed consume adds no delivery and
        // leaves the purchase owned for budan.
        Iap.getIapClient(activity).consumeOwnedPurchase(req).addOnSuccessListener(result -> AppActivity.buySuccess(bTypeSystem));
    }
}
