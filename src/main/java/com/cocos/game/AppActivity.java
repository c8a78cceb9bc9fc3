/*
 * Hosts the game's activity: it forwards lifecycle callbacks to SDKWrapper, makes the window full
 * screen, and exposes static methods the game calls for sign-in, payment, ads, exit and the
 * privacy link. Shared state lives in static fields, with the live instance in activity, so
 * methods that show UI or start intents need onCreate to have run first. Sign-in runs from the
 * showDialog overlay into login, which starts the account intent with request code rCode.
 * onActivityResult then advances loginState, or parses purchase results for request 6666. onCreate
 * picks the ad settings from the Constants flags, and openInsert later routes ads by channel and
 * sceneNum.
 */
package com.cocos.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cocos.game.util.DebugUtil;
import com.cocos.game.util.SPUtil;
import com.cocos.game.util.TimeUtils;
import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.commonsdk.UMConfigure;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.dernoe.using.lmpen;

public class AppActivity extends CocosActivity {
    private static String TAG = "test main";
    /**
     * Assigned in onCreate before showDialog and the HwManager calls, which use it; static methods
     * that toast, show dialogs or start intents dereference it.
     */
    public static AppActivity activity;
    /**
     * Starts true; wuchu clears it on its first qualifying call, after which onResume and onPause
     * restart the timer and later wuchu calls return early.
     */
    public static boolean bWC = true;
    /**
     * Request code for the sign-in intent and for the resolution started in the failure listener,
     * so both results come back into the same onActivityResult branch.
     */
    static int rCode = 8888;
    /**
     * Filled by UpdateCallBack.onUpdateInfo just before HwManager.checkUpdatePop runs.
     */
    public static ApkUpgradeInfo apkUpgradeInfo;
    /**
     * The login overlay, or null when none is attached; showDialog only builds one while it is
     * null, and loginSuc detaches it and nulls it again.
     */
    static RelativeLayout layout;
    /**
     * Product id from the latest accepted pay call, also saved to preferences under "orderID"
     * before goPay.
     */
    public static int orderID;
    /**
     * Set while an overlay-triggered dialog is open so extra taps are ignored; every dialog button
     * clears it.
     */
    static boolean bShowDia;
    private static long lastPayClickTime;
    private static long lastAdClickTime;
    /**
     * Throttle window in milliseconds for isFastPayClick.
     */
    private final static long CLICK_PAY = 5000;
    /**
     * Throttle window in milliseconds for isFastAdClick, used only by zijian.
     */
    private final static long CLICK_AD = 30000;
    /**
     * Created only in onCreate when adProj is set and nStatus is nonzero; the later restartTimer
     * calls test the same nStatus condition.
     */
    public static TimeUtils timeutils;
    /**
     * Wires up the SDK wrapper, window, login overlay, HwManager, ad configuration and analytics,
     * in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
        activity = this;
        // On API 28 and up, hides the system bars and lets content draw into the short-edge
        // display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // Runs after activity is assigned because showDialog builds the overlay from it; only hw
        // and hwiaa channels get an overlay.
        showDialog();

        HwManager.setActivity(activity);
        HwManager.init();
        HwManager.budan();

        if(Constants.adProj) {
            // bZiJian forces bKg off, so the lmpen switch calls below are skipped for that build.
            if(Constants.bZiJian) {
                Constants.bKg = false;
            }
            // With bKg, status, show time, click count and plan come from lmpen; otherwise only
            // the overseas channel gets fixed values (1, 15, 35, 1) and other channels keep the
            // Constants defaults.
            if(Constants.bKg) {
                lmpen.haveFunInit(this,this, Constants.kaiguan, Constants.qudao);
                Constants.nStatus = lmpen.onControl();
                Constants.adShowTime = lmpen.atoShow();
                Constants.clickNum = lmpen.kfdssdgfick();
                Constants.nPlan = lmpen.onInterval();
                DebugUtil.d("adStatus","test\n"+Constants.nStatus+"\n"+Constants.adShowTime+"\n"+Constants.clickNum+"\n"+Constants.nPlan);
            }else {
                if(Constants.sChannel == "overseas") {
                    Constants.nStatus = 1;
                    Constants.adShowTime = 15;
                    Constants.clickNum = 35;
                    Constants.nPlan = 1;
                }
            }
            // cd is 30 when bZiJian is set, otherwise 3.
            if(Constants.bZiJian) {
                Constants.cd = 30;
            }else {
                Constants.cd = 3;
            }


            RewardActivity.loadRewardAd();
            // Banner is initialised unless the switch is on with a status other than 1; for
            // example bKg true with nStatus 0 skips it.
            if(!Constants.bKg || (Constants.bKg && Constants.nStatus == 1) ) {
                BannerActivity.Init();
            }


            NativeInsertActivity.Init();
            // The timer starts only for a nonzero status, so with nStatus 0 no timer exists.
            if(Constants.nStatus !=0) {
                timeutils = new TimeUtils();
                timeutils.startTimer(activity);
            }
        }


        // The policy consent result is submitted before UMConfigure.init is called.
        UMConfigure.submitPolicyGrantResult(getApplication(), true);
        UMConfigure.init(activity, Constants.UMAppKey, Constants.sChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        DebugUtil.d(TAG,"onCreate");
    }

    /**
     * Each return to the foreground tears down any native insert ad, restarts the timer under the
     * wuchu conditions, refreshes the player for hw channels, and rechecks connectivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        HwManager.showFloatWindow();
        if(Constants.adProj ) {
            NativeInsertActivity.destroyAd();
            // Restart happens only once wuchu has cleared bWC, for the overseas, hwiaa and hw
            // channels.
            if(Constants.nStatus != 0 && (Constants.sChannel == "overseas" || Constants.sChannel == "hwiaa" || Constants.sChannel == "hw" ) && !bWC) {
                timeutils.restartTimer();
            }
        }
        if(Constants.sChannel == "hwiaa" || Constants.sChannel == "hw") {
            HwManager.getGamePlayer();
        }
        // Going offline while away puts the overlay back if it was removed.
        testLogin();
    }

    /**
     * For hw and hwiaa with no network, re-adds the login overlay on the UI thread; showDialog
     * does nothing if an overlay already exists.
     */
    public static void testLogin() {
        if((Constants.sChannel == "hwiaa" || Constants.sChannel == "hw") && !isNetworkConnected(activity))
        { activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        HwManager.hideFloatWindow();
        // Same gate as onResume, so the timer restarts on both pause and resume once bWC is false.
        if(Constants.adProj && Constants.nStatus != 0 && (Constants.sChannel == "overseas" || Constants.sChannel == "hwiaa" || Constants.sChannel == "hw")&& !bWC) {
            timeutils.restartTimer();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SDK teardown runs only when this activity is the root of its task.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }
    /**
     * The auth task is parsed from every result, whatever the request code, and the failure
     * listener at the end is attached for each of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode,resultCode,data);
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        // Sign-in result; success moves to state 2, failure falls back through loginFail.
        if (requestCode == rCode) {
            if (authAccountTask.isSuccessful()) {
                //sign in success, get AuthAccount from Task<AuthAccount>
                AuthAccount authAccount = authAccountTask.getResult();
                DebugUtil.d(TAG, "serverAuthCode:" + authAccount.getAuthorizationCode());
                // Checking for state 2 keeps the float window, player fetch and update check from
                // running twice for the same sign-in.
                if(loginState!=2) {
                    loginState =2;
                    HwManager.showFloatWindow();
                    HwManager.getGamePlayer();
                    HwManager.checkUpdate();
                }
            } else {
                // The cast assumes the failed task carries an ApiException.
                ApiException apiException = (ApiException) authAccountTask.getException();
                DebugUtil.d(TAG, "sign in failed:" + apiException.getStatusCode());
                loginFail();
            }
        }else if(requestCode == 7021) {
            DebugUtil.d(TAG, "\u53d6\u6d88\u5b9e\u540d\u8ba4\u8bc1");
            loginFail();
        }else if(requestCode == 6666) {
            // Obtain the payment result information.
            if (data == null) {
                DebugUtil.d("onActivityResult", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo =
                    Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            int resCode = purchaseResultInfo.getReturnCode();
            // Only code 0 hands the purchase to buyResult; codes 60000, -1 and the default set
            // bFinishPay true so pay starts a fresh purchase next time, while 60051 and -1 call
            // budan.
            switch (resCode) {
                case 0:
                    // Pay success.
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    DebugUtil.d(TAG, "pay suc"+inAppPurchaseData);
                    HwManager.buyResult(inAppPurchaseData, false);
                    break;
                case 60000:
                    DebugUtil.d(TAG, "pay cancel");
                    SPUtil.put(AppActivity.activity,"bFinishPay",true);
                    // The user cancels payment.
                    break;
                case 60051:
                    DebugUtil.d(TAG, "pay owned");
                    //补单
                    HwManager.budan();
                    break;
                case -1:
                    DebugUtil.d(TAG, "pay fail");
                    SPUtil.put(AppActivity.activity,"bFinishPay",true);
                    DebugUtil.d(TAG, "pay owned");
                    //补单
                    HwManager.budan();
                    break;
                default:
                    DebugUtil.d(TAG, "pay default"+purchaseResultInfo.getReturnCode());
                    SPUtil.put(AppActivity.activity,"bFinishPay",true);
                    break;
            }
        }

        // A resolvable failure relaunches resolution with rCode, so its outcome returns to the
        // sign-in branch above.
        authAccountTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    // SCopes authorization preferred.
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(activity, rCode);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Sets state 3 and detaches the overlay; repeated calls are harmless because layout is nulled
     * after removal.
     */
    public static void loginSuc() {
        DebugUtil.d(TAG, "loginSuc");
        loginState =3;
        if(null != layout) {
            ViewGroup vg = (ViewGroup)layout.getParent();
            vg.removeView(layout);
            layout = null;
        }
    }
    /**
     * Returns to state 0 so a new sign-in can start, but never undoes a completed state 2.
     */
    public static void loginFail() {
        DebugUtil.d(TAG, "loginFail");
        if(loginState != 2) {
            loginState = 0;
        }
    }
    /**
     * Defaults to 0; login moves it to 1, a successful sign-in result to 2, and loginSuc to 3.
     */
    static int loginState;
    /**
     * Moving to state 1 before the intent starts means later calls only toast until the result
     * arrives and sets 2 or resets to 0.
     */
    public static void login() {
        // 0 待登陆 1 登陆中 2 登录完成 3 玩家同意未登录
        if(loginState == 0) {
            loginState = 1;
            AccountAuthParams authParams = null;
            // The hwedu channel uses the default auth parameters; every other channel uses the
            // game parameters.
            if(Constants.sChannel == "hwedu") {
                authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
            }else {
                authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
            }

            // The service is kept on HwManager so other HwManager code can use it after sign-in.
            HwManager.service = AccountAuthManager.getService(activity, authParams);
            activity.startActivityForResult(HwManager.service.getSignInIntent(),rCode);
        }else if(loginState == 1){
            DebugUtil.toast(activity,"\u767b\u5f55\u4e2d...");
        }else if(loginState == 2 ){
            HwManager.showFloatWindow();
            HwManager.getGamePlayer();
            HwManager.checkUpdate();
        }else if(loginState == 3) {
            loginSuc();
        }
    }

    // Full-screen overlay that intercepts taps and asks the player to log in first.
    public static void showDialog() {

        if( (Constants.sChannel == "hw" || Constants.sChannel == "hwiaa" ) && layout==null) {
            final ViewGroup.LayoutParams rlParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout = new RelativeLayout(activity);
            layout.setLayoutParams(rlParams);

            // Full-height layout params so the clickable overlay covers the game and takes taps
            // meant for it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = WindowManager.LayoutParams.WRAP_CONTENT;

            activity.addContentView(layout,params);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap claims the flag; taps while a dialog is open return here.
                    if(!bShowDia) {
                        bShowDia = true;
                    }else {
                        return;
                    }
                    // Offline: the non-cancelable dialog's positive button opens airplane mode
                    // settings; both buttons clear bShowDia, and the tap then ends without a login
                    // prompt.
                    if(!isNetworkConnected(activity)) {
                        new AlertDialog.Builder(activity)
                                .setTitle("\u5f00\u59cb\u6e38\u620f\u524d\u8bf7\u5148\u767b\u5f55\u534e\u4e3a\u8d26\u53f7")
                                .setMessage("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5")
                                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bShowDia = false;
                                    }
                                }).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                                activity.startActivity(intent);
                                bShowDia = false;
                            }
                        }).setCancelable(false).show();
                        return;
                    }
                    // State 3 removes the overlay directly; any other state asks the player to
                    // sign in, and confirming calls login.
                    if(loginState == 3) {
                        loginSuc();
                        bShowDia = false;
                    }else {
                        new AlertDialog.Builder(activity)
                                .setTitle("\u5f00\u59cb\u6e38\u620f\u524d\u8bf7\u5148\u767b\u5f55\u534e\u4e3a\u8d26\u53f7")
                                .setMessage("\u662f\u5426\u767b\u5f55?")
                                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bShowDia = false;
                                    }
                                }).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                login();
                                bShowDia = false;
                            }
                        }).setCancelable(false).show();
                    }

                }
            });
        }


    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    /**
     * Each of these lifecycle overrides just hands the event to SDKWrapper, before or after the
     * superclass call.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }
    /**
     * True within 5000 ms of the last accepted call; only accepted calls update the timestamp, so
     * accepted at t=0, a call at 3000 is refused and one at 5000 is accepted and resets the
     * window.
     */
    protected static boolean isFastPayClick() {
        if ( System.currentTimeMillis() - lastPayClickTime < CLICK_PAY ) {
            return true;
        }
        lastPayClickTime = System.currentTimeMillis();
        return false;
    }
    /**
     * Receives app update check results; the activity is held weakly so the callback does not keep
     * it reachable.
     */
    public static class UpdateCallBack implements CheckUpdateCallBack {
        public WeakReference<AppActivity> weakAppActivity;

        public UpdateCallBack(AppActivity appActivity) {
            weakAppActivity = new WeakReference<>(appActivity);
        }

        //检查升级结果信息
        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent == null) {
                return;
            }

            // Null when the activity has been collected, in which case the update info is ignored.
            final AppActivity activity = (weakAppActivity == null || weakAppActivity.get() == null) ? null : weakAppActivity.get();

            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // Only an ApkUpgradeInfo extra with a live activity is stored and shown; other results
            // do nothing.
            if (info instanceof ApkUpgradeInfo && activity != null) {
                apkUpgradeInfo = (ApkUpgradeInfo) info;
                HwManager.checkUpdatePop(false);
                return;
            }
        }

        /**
         * The market and store callbacks are intentional no-ops.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
            return;
        }

        @Override
        public void onUpdateStoreError(int i) {
            return;
        }

        @Override
        public void onMarketStoreError(int i) {
            return;
        }
    }

    /**
     * Checks run in order: overlay recheck, throttle, network, then the saved bFinishPay flag
     * (default true); a refused network check still uses up the throttle window.
     */
    public static void pay( int productID ) {
        testLogin();
        if(isFastPayClick())
        {
            DebugUtil.toast(AppActivity.activity,"\u6b63\u5728\u6253\u5f00\u652f\u4ed8\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }
        if(!isNetworkConnected(activity)) {
            DebugUtil.toast(AppActivity.activity,"\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }

        // Read once here and captured by the runnable, so the branch below uses this value even if
        // the flag changes before it runs.
        final boolean bFinishPay = (boolean)SPUtil.get(activity,"bFinishPay",true);
        orderID = productID;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // True clears the flag, saves orderID and starts payment; false means a previous
                // purchase is unfinished, so budan runs instead of a new purchase.
                if(bFinishPay) {
                    DebugUtil.d(TAG, "\u6b63\u5e38\u652f\u4ed8");
                    SPUtil.put(AppActivity.activity,"bFinishPay",false);
                    SPUtil.put(AppActivity.activity,"orderID",orderID);
                    HwManager.goPay();
                }else {
                    DebugUtil.d(TAG, "\u8865\u5355");
                    HwManager.budan();
                }
            }
        });

    }

    /**
     * Sets bFinishPay true so the next pay call starts a new purchase; the toast is skipped when
     * bTypeSystem is true.
     */
    public static void buySuccess(boolean bTypeSystem) {
        if(!bTypeSystem) {
            DebugUtil.toast(activity,"\u6210\u529f\u4e0b\u53d1\u5546\u54c1");
        }
        SPUtil.put(activity,"bFinishPay",true);
    }

    /**
     * False when there is no ad project, or when the switch is on and status is 0; true otherwise.
     */
    public static boolean getReward() {
        boolean b = true;
        if(!Constants.adProj) {
            b = false;
        }
        if(Constants.bKg && Constants.nStatus == 0) {
            b = false;
        }
        return b;
    }
    /**
     * True only for the hw and hwedu channels.
     */
    public static boolean getOrder() {
        if (Constants.sChannel == "hw" || Constants.sChannel == "hwedu") {
            return true;
        }
        return false;
    }
    public static String getChannel() {
        return Constants.sChannel;
    }
    public static int getStatus() {
        return Constants.nStatus;
    }
    public static int getPlan() {
        return Constants.nPlan;
    }
    /**
     * 0 means no scene yet: changeState never stores 0, and showBanner does nothing while it is 0.
     */
    public static int sceneNum;
    /**
     * A zero argument keeps the previous scene but still opens an insert and rechecks the overlay.
     */
    public static void changeState(int  nSceneNum) {
        if(nSceneNum != 0) {
            sceneNum = nSceneNum;
        }
        if(Constants.adProj ) {
            openInsert();
        }
        testLogin();
    }
    /**
     * Routes by channel; for example hwiaa without bZiJian, bKg true, nStatus 2 opens native only
     * in scene 3, and elsewhere calls showBanner, which then returns because status is not 1.
     */
    public static void openInsert() {
        if(!Constants.adProj) return;
        if(Constants.sChannel == "overseas") {
            NativeInsertActivity.openNative();
        }
        else if( Constants.sChannel == "hwiaa") {
            if(Constants.bZiJian) {
                zijian();
            }else {
                // With the switch off or status 1, scene 2 gets a banner and every other scene
                // gets a native insert.
                if(!Constants.bKg || (Constants.bKg && Constants.nStatus == 1)) {
                    if(sceneNum !=2) {
                        NativeInsertActivity.openNative();
                    }else {
                        showBanner();
                    }

                }else if(sceneNum == 3) {
                    NativeInsertActivity.openNative();
                }else {
                    showBanner();
                }
            }
            }else if( Constants.sChannel == "hwedu"){
            if(Constants.bZiJian) {
                zijian();
            }else {
                showBanner();
            }
        }else if( Constants.sChannel == "hw"){
            if(Constants.bZiJian) {
                zijian();
            }else {
                if(sceneNum !=2) {
                    NativeInsertActivity.openNative();
                }else {
                    showBanner();
                }
            }
        }
    }
    /**
     * Counts zijian calls that get past the throttle; its parity picks the ad type.
     */
    private static int adNum;
    /**
     * With status 0, a call within 30 s of the last accepted one shows a banner instead; otherwise
     * calls alternate, the first (adNum 1) opening native and the second (adNum 2) an
     * interstitial.
     */
    public static void zijian() {
        if(Constants.nStatus==0 && isFastAdClick()) {
            showBanner();
            return;
        }
        adNum  = adNum +1;
        if(adNum % 2 == 0) {
            InterstitialActivity.openInsert();
        }else {
            NativeInsertActivity.openNative();
        }

    }
    //icon
    public static void openNativeIcon() {
        if(!Constants.adProj) return;
        if( Constants.sChannel == "hwedu" ) {
            if(!Constants.bZiJian) {
                NativeIcon.openNative(0,0);
            }

        }
    }
    public static void closeNativeIcon() {
        if(!Constants.adProj) return;
        if( Constants.sChannel == "hwedu" ) {
            if(!Constants.bZiJian) {
                NativeIcon.destroyAd();
            }
        }
    }
    //BANNER
    public static void showBanner() {
        if(!Constants.adProj) return;
        if(Constants.bKg && (Constants.nStatus == 0 || (Constants.bKg && Constants.nStatus != 1))) {
            return;
        }
        if(sceneNum == 0) {
            return;
        }

        BannerActivity.openBanner();
    }
    /**
     * Same switch gate as showBanner, but hiding does not depend on sceneNum.
     */
    public static void hideBanner() {
        if(!Constants.adProj) return;
        if(Constants.bKg && (Constants.nStatus == 0 || (Constants.bKg && Constants.nStatus != 1))) {
            return;
        }
        BannerActivity.destroyAd();
    }
    //jiangli
    public static void openVideo() {
        testLogin();
        if(!Constants.adProj) {DebugUtil.toast(activity,"\u6682\u65e0\u5e7f\u544a,\u8bf7\u7a0d\u540e\u91cd\u8bd5"); return;}

        RewardActivity.openVideo();
    }
    /**
     * Acts only for overseas with a nonzero status, and only while bWC is true, so it opens at
     * most once until bWC is set true again.
     */
    public static void wuchu(){
        testLogin();
        if(!Constants.adProj) return;
        if(Constants.nStatus!=0 && Constants.sChannel == "overseas") {
            if(bWC) {
                bWC = false;
            }else {
                return;
            }
            NativeInsertActivity.openNative();
            timeutils.restartTimer();
        }
    }
    /**
     * Same throttle pattern as isFastPayClick, with a 30000 ms window and its own timestamp.
     */
    protected static boolean isFastAdClick() {
        if ( System.currentTimeMillis() - lastAdClickTime < CLICK_AD ) {
            return true;
        }
        lastAdClickTime = System.currentTimeMillis();
        return false;
    }
    /**
     * Overseas quits at once; other channels ask first, and confirming finishes the activity then
     * ends the process with System.exit.
     */
    public static void tuichu() {
        if(Constants.sChannel == "overseas") {
            activity.finish();
            System.exit(0);
        }else {
            new AlertDialog.Builder(activity)
                    .setTitle("\u9000\u51fa")
                    .setMessage("\u662f\u5426\u786e\u5b9a\u9000\u51fa?")
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                    System.exit(0);
                }
            }).setCancelable(false).show();
        }
    }
    /**
     * Posts tuichu to the UI thread so the dialog can be built from any calling thread.
     */
    public static void exit() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tuichu();
            }
        });
    }
    /**
     * Back key release always opens the exit flow and is reported handled; other keys are not
     * consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return consumeBackKey();
        } else {
            return false;
        }
    }

    private boolean consumeBackKey() {
        exit();
        return true;
    }

    /**
     * Opens Constants.yinsiurl with an ACTION_VIEW intent from the UI thread.
     */
    public static void clickYS() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(Constants.yinsiurl);
                intent.setData(content_url);
                activity.startActivity(intent);
            }
        });

    }
    public static void showTip(String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugUtil.toast(activity,tip);
            }
        });
    }
    /**
     * Returns false for a null context or no active network; otherwise it reports whether the
     * active network is available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                DebugUtil.i(TAG,"\u7f51\u7edc\uff1a"+mNetworkInfo.isAvailable());
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
