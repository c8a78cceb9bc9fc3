/*
 * Drives AppActivity under Robolectric with the engine and HMS classes replaced, so ads load and
 * show at once and tasks finish synchronously. reset puts the static configuration and library
 * switches back to a known state before each test, because statics outlive an activity. start
 * builds a fresh activity, and the helpers read the latest dialog, toast, log line or started
 * intent. Switches such as IapClient.paid, AppUpdateClient.update and lmpen.control set what the
 * libraries report and whether start preloads ads.
 */
package com.cocos.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.cocos.game.util.SPUtil;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.umeng.commonsdk.UMConfigure;

import org.dernoe.using.lmpen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

// Each test starts the activity on "hw": UMeng, initialised once a run, keeps that channel.
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    ActivityController<AppActivity> controller;
    AppActivity activity;

    // Puts back the configuration and the static state that a run leaves behind.
    @Before
    public void reset() throws Exception {
        // These are static and tests change them, so each test starts from the hw build with
        // adProj and bKg on and bZiJian off.
        Constants.sChannel = "hw";
        Constants.adProj = true;
        Constants.bZiJian = false;
        Constants.bKg = true;
        lmpen.control = 0;
        lmpen.show = 20;
        // Static views and login state from an earlier activity would otherwise carry into the
        // next one; NativeInsertActivity.view in particular blocks openNative while it is set.
        AppActivity.layout = null;
        AppActivity.loginState = 0;
        AppActivity.bWC = true;
        AccountAuthManager.signedIn = null;
        IapClient.paid = false;
        AppUpdateClient.update = null;
        NativeInsertActivity.view = null;
        // lastPayClickTime is private, so reflection clears it; if it stayed set, a pay soon after
        // the previous one would be refused as too quick.
        Field lastPayClickTime = AppActivity.class.getDeclaredField("lastPayClickTime");
        lastPayClickTime.setAccessible(true);
        lastPayClickTime.setLong(null, 0);
    }

    void start() {
        // setup() drives create, start and resume, so each call gives a fresh activity that runs
        // the whole start-up path again.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    void offline() {
        // A null active network is how the shadow reports no connection, which the pay and overlay
        // code then treat as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void click(int button) {
        dialog().getButton(button).performClick();
        // idleFor(0) runs what the click posted to the main looper without moving the clock
        // forward.
        idleFor(0);
    }

    static void idleFor(int seconds) {
        // Moves the paused main looper's clock forward and runs each task that falls due, such as
        // the insert that TimeUtils schedules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static boolean logged(String tag, String msg) {
        // Matches whole messages under the exact tag only.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    Intent started(int requestCode) {
        // Takes the next start that has not been checked yet, so consecutive calls walk through
        // the starts in order; if nothing was started, the next line fails with
        // NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void startsFullScreenBehindTheLoginOverlay() {
        start();
        // The flag is tested by mask, because the window has other flags set too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(AppActivity.layout.getParent());
        assertTrue(logged("JosAppsClient", "init"));
        // The key and channel read back here are the ones start handed to UMConfigure.
        assertEquals(Constants.UMAppKey, UMConfigure.sAppkey);
        assertEquals("hw", UMConfigure.sChannel);
        // SDKWrapper logs each call it gets, so these lines show that the activity forwarded
        // onStart and onResume.
        assertTrue(logged("SDKWrapper", "onStart") && logged("SDKWrapper", "onResume"));

        AppActivity.layout = null;
        // On overseas, start builds no login overlay, so layout stays null.
        Constants.sChannel = "overseas";
        start();
        assertNull(AppActivity.layout);
    }

    @Test
    public void backKeyAsksBeforeExit() {
        start();
        // true means the back key was consumed; the negative button then dismisses the exit dialog
        // and the activity stays open.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, null));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPageAndTip() {
        start();
        AppActivity.clickYS();
        // clickYS opens the address in Constants.yinsiurl as the intent's data.
        assertEquals(Constants.yinsiurl, shadowOf(activity).getNextStartedActivity().getDataString());
        AppActivity.showTip("tip");
        assertEquals("tip", toast());
    }

    @Test
    public void orderAndRewardFollowTheConfiguration() {
        for (String channel : new String[] {"hw", "hwiaa", "hwedu", "overseas"}) {
            Constants.sChannel = channel;
            // Only hw and hwedu allow ordering; hwiaa and overseas do not.
            assertEquals(channel == "hw" || channel == "hwedu", AppActivity.getOrder());
        }
        // With bKg on, nStatus 1 grants the reward and 0 refuses it; bKg false grants it even at
        // 0, and adProj false then refuses it again.
        Constants.nStatus = 1;
        assertTrue(AppActivity.getReward());
        Constants.nStatus = 0;
        assertFalse(AppActivity.getReward());
        Constants.bKg = false;
        assertTrue(AppActivity.getReward());
        Constants.adProj = false;
        assertFalse(AppActivity.getReward());
    }

    // Taps the login overlay and confirms the dialog it opens.
    void tapAndConfirm() {
        AppActivity.layout.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void signInFetchesThePlayer() {
        start();
        tapAndConfirm();
        // The first 8888 result carries a resolution intent, which the activity answers with
        // another 8888 start, hence the second started(8888).
        shadowOf(activity).receiveResult(started(8888), Activity.RESULT_OK, new Intent().putExtra("resolution", new Intent("consent")));
        // Clearing the log makes the float window check count only what the final result caused.
        ShadowLog.clear();
        // An authAccount extra completes sign-in: the float window shows, loginState reaches 3 and
        // the overlay is dropped.
        shadowOf(activity).receiveResult(started(8888), Activity.RESULT_OK, new Intent().putExtra("authAccount", new AuthAccount("code")));
        assertTrue(logged("BuoyClient", "showFloatWindow"));
        assertEquals(3, AppActivity.loginState);
        assertNull(AppActivity.layout);
    }

    @Test
    public void failedSignInAsksAgain() {
        start();
        tapAndConfirm();
        // A cancelled sign-in leaves loginState at 0, and the next tap starts a new 8888 request.
        shadowOf(activity).receiveResult(started(8888), Activity.RESULT_CANCELED, null);
        assertEquals(0, AppActivity.loginState);
        tapAndConfirm();
        started(8888);
        // A result under an unrelated request code leaves the login state untouched.
        activity.onActivityResult(7021, Activity.RESULT_CANCELED, null);
        assertEquals(0, AppActivity.loginState);
    }

    @Test
    public void offlineOverlayOffersTheNetworkSettings() {
        start();
        // After a login succeeds, a resume with no network brings back an overlay, and confirming
        // a tap on it opens the airplane mode settings.
        AppActivity.loginSuc();
        offline();
        controller.pause().resume();
        tapAndConfirm();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void updateCheckShowsTheUpdate() {
        start();
        HwManager.checkUpdate();
        // With no update set, checkUpdate shows no dialog; once one is set, its version becomes
        // the dialog's title.
        assertNull(dialog());
        AppUpdateClient.update = new ApkUpgradeInfo("2.0");
        HwManager.checkUpdate();
        assertEquals("2.0", shadowOf(dialog()).getTitle());
    }

    // Pays for product 1 and hands the cashier's result back.
    void pay() {
        AppActivity.pay(1);
        // Checks that the cashier opened under code 6666, then hands the same intent back as the
        // result data.
        Intent cashier = started(6666);
        shadowOf(activity).receiveResult(cashier, Activity.RESULT_OK, cashier);
    }

    boolean payFinished() {
        // The Boolean default makes SPUtil read bFinishPay as a Boolean.
        return (boolean) SPUtil.get(activity, "bFinishPay", false);
    }

    int owned() {
        // Counts the purchases still owned, that is, paid for and not consumed.
        return Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq()).getResult().getInAppPurchaseDataList().size();
    }

    @Test
    public void onlyAPaidPurchaseIsDelivered() throws Exception {
        start();
        // An unpaid cashier result gives no delivery toast, yet bFinishPay still ends true.
        pay();
        assertNull(toast());
        assertTrue(payFinished());

        // reset also clears lastPayClickTime, so the second pay is not refused for following the
        // first too closely.
        reset();
        IapClient.paid = true;
        pay();
        // A paid result shows the delivery toast and leaves nothing owned, because the purchase
        // was consumed.
        assertEquals("\u6210\u529f\u4e0b\u53d1\u5546\u54c1", toast());
        assertTrue(payFinished());
        assertEquals(0, owned());
    }

    @Test
    public void payWaitsBetweenTapsAndNeedsTheNetwork() throws Exception {
        start();
        pay();
        // A second tap straight after the first is refused with a toast and opens no cashier.
        AppActivity.pay(1);
        assertEquals("\u6b63\u5728\u6253\u5f00\u652f\u4ed8\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", toast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Once reset clears the tap time, the network check refuses the pay with a different
        // toast.
        reset();
        offline();
        AppActivity.pay(1);
        assertEquals("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", toast());
    }

    @Test
    public void ownedPurchaseIsDeliveredAgain() {
        start();
        IapClient.paid = true;
        // Parsing this intent with paid set is how the test leaves product 1 owned; each step
        // below must end with nothing owned.
        Intent cashier = new Intent().putExtra("productId", Constants.productId + 1);
        Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(cashier);
        SPUtil.put(activity, "bFinishPay", false);
        AppActivity.pay(1);
        assertEquals(0, owned());
        assertTrue(payFinished());

        Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(cashier);
        // A cashier result for a product that is already owned also ends with nothing owned.
        activity.onActivityResult(6666, Activity.RESULT_OK, cashier);
        assertEquals(0, owned());

        SPUtil.put(activity, "bFinishPay", false);
        // Run on its own after bFinishPay is cleared, budan sets the flag again.
        HwManager.budan();
        assertTrue(payFinished());
    }

    static boolean bannerShown() {
        // The banner counts as shown while it is attached to a parent.
        return BannerActivity.bannerView.getParent() != null;
    }

    // Calls changeState and tells whether it opened the native insert, which it closes again.
    static boolean insertOpens(int scene) {
        AppActivity.changeState(scene);
        // The activity's runOnUiThread runs at once on the test's main thread, so view already
        // reflects changeState; destroyAd then clears it for the next call.
        boolean shown = NativeInsertActivity.view != null;
        NativeInsertActivity.destroyAd();
        return shown;
    }

    @Test
    public void startPreloadsTheAdsWhenSwitchedOn() {
        // Cleared first because these statics survive earlier tests; with lmpen.control at 0,
        // start creates neither a banner nor a timer.
        BannerActivity.bannerView = null;
        AppActivity.timeutils = null;
        start();
        assertNull(BannerActivity.bannerView);
        assertNull(AppActivity.timeutils);

        // With lmpen.control at 1, start preloads the native insert and creates the timer and the
        // banner.
        lmpen.control = 1;
        start();
        assertNotNull(NativeInsertActivity.nativeAd);
        assertNotNull(AppActivity.timeutils);
        assertNotNull(BannerActivity.bannerView);
    }

    @Test
    public void changeStateOpensEachChannelsAd() {
        lmpen.control = 1;
        start();
        // On hw, scene 1 opens the native insert and scene 2 does not, and after these calls the
        // banner is attached.
        assertTrue(insertOpens(1));
        assertFalse(insertOpens(2));
        assertTrue(bannerShown());
        AppActivity.hideBanner();
        assertFalse(bannerShown());
        // With sceneNum 0, showBanner leaves the banner detached.
        AppActivity.sceneNum = 0;
        AppActivity.showBanner();
        assertFalse(bannerShown());

        // On hwiaa scene 1 still opens the insert; once nStatus is 0, scene 1 opens nothing, but
        // scene 3 does.
        Constants.sChannel = "hwiaa";
        assertTrue(insertOpens(1));
        assertFalse(insertOpens(2));
        Constants.nStatus = 0;
        assertFalse(insertOpens(1));
        assertTrue(insertOpens(3));

        // On hwedu with bKg off, scene 1 opens no native insert but attaches the banner.
        Constants.sChannel = "hwedu";
        Constants.bKg = false;
        assertFalse(insertOpens(1));
        assertTrue(bannerShown());
        AppActivity.hideBanner();

        // With bZiJian on and nStatus 1, exactly one of two scene-1 calls opens the native insert,
        // and an interstitial shows with the insert id.
        Constants.bZiJian = true;
        Constants.nStatus = 1;
        assertTrue(insertOpens(1) ^ insertOpens(1));
        assertTrue(logged("InterstitialAd", "show " + Constants.insertId));
        // With nStatus 0, after a first call, a second scene-1 call opens no native insert, and
        // the banner is attached.
        Constants.nStatus = 0;
        insertOpens(1);
        assertFalse(insertOpens(1));
        assertTrue(bannerShown());
    }

    @Test
    public void iconOpensAndCloses() {
        start();
        // The channel is switched after start; openNativeIcon then attaches the icon, and
        // closeNativeIcon clears NativeIcon.view.
        Constants.sChannel = "hwedu";
        AppActivity.openNativeIcon();
        assertNotNull(NativeIcon.view.getParent());
        AppActivity.closeNativeIcon();
        assertNull(NativeIcon.view);
    }

    @Test
    public void videoRewardReachesTheScript() {
        start();
        // The rewarded ad plays straight through, so the script call is already logged when
        // openVideo returns.
        AppActivity.openVideo();
        assertTrue(logged("CocosJavascriptJavaBridge", "window.rewardSuc && window.rewardSuc()"));
        // With adProj off, openVideo gives the no-ad toast instead.
        Constants.adProj = false;
        AppActivity.openVideo();
        assertEquals("\u6682\u65e0\u5e7f\u544a,\u8bf7\u7a0d\u540e\u91cd\u8bd5", toast());
    }

    @Test
    public void overseasInsertsOnExitAndOnTheTimer() {
        lmpen.control = 1;
        start();
        Constants.sChannel = "overseas";
        // On overseas, wuchu opens the native insert, and a pause and resume removes it; a second
        // wuchu opens none until the timer fires.
        AppActivity.wuchu();
        assertNotNull(NativeInsertActivity.view);
        controller.pause().resume();
        assertNull(NativeInsertActivity.view);
        AppActivity.wuchu();
        assertNull(NativeInsertActivity.view);
        // Moving the clock forward by adShowTime seconds runs the TimeUtils tick, which opens the
        // insert.
        idleFor(Constants.adShowTime);
        assertNotNull(NativeInsertActivity.view);
    }
}
