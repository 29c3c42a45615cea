/*
 * Drives the plug-in's UserImpl, PayImpl and activity listener under Robolectric and checks each
 * outcome only through the lines the union fetchers write under LogUtils.TAG. Every test starts
 * from setUp's state. The app-start hook has run, the host holds a live activity and all three
 * keys, and the log has been cleared after the constructors' own init. KyzhLib keeps its signed-in
 * user and paid flag in statics, so tests that need a user sign in or out first, and the one that
 * sets paid resets it. Log lines are matched by substring, so an expected text only has to appear
 * inside one line.
 */
package com.zenrotor.huounion.jiusiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.OrderInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The plug-in's calls as the union SDK host makes them, read from what the union fetchers log. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPluginTest {
    /**
     * The game's order JSON as it travels in OrderInfo.ext; on success the plug-in is expected to
     * report its cpOrderId, CP1.
     */
    private static final String ORDER = "{\"cpOrderId\":\"CP1\",\"serverId\":\"s1\",\"amount\":\"6\",\"charid\":\"r1\",\"extinfo\":\"x\"}";

    private Activity activity;
    private UserImpl user;
    private PayImpl pay;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can own the exit
        // dialog that the back-press test looks for.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app-start hook must run before init, because KyzhLib.init fails while KyzhSdk holds
        // no Application; appStartInitsChannel shows that this hook sets it.
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());
        // The host's part: a live activity and all three keys, which tests replace through attach
        // to set up failures.
        HuoUnionSDK.getInstance().attach(activity, params("app", "login", "pay"));
        // Building UserImpl runs the channel init and registers the activity listener, as the
        // first two tests show.
        user = new UserImpl(activity);
        pay = new PayImpl(activity);
        // Drops the init lines the constructors just wrote, so each test sees only the results of
        // its own calls.
        ShadowLog.clear();
    }

    @Test
    public void appStartInitsChannel() throws Exception {
        // Empties KyzhSdk's Application, so init can only succeed if the onProxyCreate on the next
        // line sets it again.
        setStatic(KyzhSdk.class, "application", null);
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());
        new UserImpl(activity);
        assertTrue(logged("onResult code=1 msg=初始化成功"));
    }

    @Test
    public void initReportsSuccessAndRegistersListener() {
        // Cleared first, so the assertSame below proves that the UserImpl constructor registers
        // ChannelSDK.
        HuoUnionSDK.getInstance().setActivityListener(null);
        new UserImpl(activity);
        assertTrue(logged("onResult code=1 msg=初始化成功"));
        assertSame(ChannelSDK.getInstance(), HuoUnionSDK.getInstance().getActivityListener());
    }

    @Test
    public void initFailsWithoutActivityParamsOrKeys() {
        // Three bad setups in turn: no activity, no params, then a null pay key. KyzhLib.init
        // checks only the app start and the keys, so the first two failures have to come from the
        // plug-in's own checks.
        HuoUnionSDK.getInstance().attach(null, params("app", "login", "pay"));
        new UserImpl(activity);
        HuoUnionSDK.getInstance().attach(activity, null);
        new UserImpl(activity);
        HuoUnionSDK.getInstance().attach(activity, params("app", "login", null));
        new UserImpl(activity);
        // Exactly three failures, one for each constructor, and no success line at all.
        assertEquals(3, count("onResult code=-1 msg=初始化失败"));
        assertFalse(logged("code=1 "));
    }

    @Test
    public void loginHandsOnChannelUser() {
        user.login();
        // The success line prints both sdkMemId and sdkToken, so the absence of "=null" means
        // neither of them is null.
        assertTrue(logged("accountSuccess sdkMemId=") && !logged("=null"));
    }

    @Test
    public void loginBeforeInitFailsThenInitsAgain() {
        // HuoUnionAppFetcher keeps only the last init result, so this failed init leaves it false
        // even though setUp's init succeeded.
        HuoUnionSDK.getInstance().attach(activity, null);
        new UserImpl(activity);
        HuoUnionSDK.getInstance().attach(activity, params("app", "login", "pay"));
        // Clears the failure line, so the asserts below see only what login writes.
        ShadowLog.clear();
        // Login is expected to fail and to start a fresh init, which succeeds now that the params
        // are restored.
        user.login();
        assertTrue(logged("accountResult code=-1 msg=登录失败 switch=false"));
        assertTrue(logged("onResult code=1 msg=初始化成功"));
        assertFalse(logged("accountSuccess"));
    }

    @Test
    public void loginOfflineReportsNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, PhoneUtil.isNetworkAvailable returns false, because the
        // NetworkInfo it reads is null.
        shadowOf(manager).setActiveNetworkInfo(null);
        user.login();
        assertTrue(logged("accountResult code=-1 msg=网络不给力"));
        assertFalse(logged("accountSuccess"));
    }

    @Test
    public void logoutFinishesWithZero() {
        // Sign in first, because KyzhLib.logOut answers error when no user is signed in.
        user.login();
        user.logout();
        assertTrue(logged("onLogoutFinished type=0"));
    }

    @Test
    public void switchAccountFinishesWithOne() {
        user.login();
        // KyzhLib switches at once by signing the user out, so switchLogin is expected to finish
        // with type 1 rather than logout's 0.
        user.switchLogin();
        assertTrue(logged("onLogoutFinished type=1"));
    }

    @Test
    public void submitRoleSucceedsForSignedInUser() {
        user.login();
        user.submitRoleEvent(role());
        assertTrue(logged("onSubmitRoleEventResult code=1 msg=提交成功"));
    }

    @Test
    public void submitRoleFailsWithoutUser() {
        user.login();
        // Signing in and then out leaves KyzhLib with no user, whatever earlier tests left in its
        // static, so pushRoleInfo answers error.
        user.logout();
        user.submitRoleEvent(role());
        assertTrue(logged("onSubmitRoleEventResult code=-1 msg=提交失败"));
    }

    @Test
    public void paidOrderReportsGameOrderId() throws Exception {
        // KyzhLib.startPay succeeds only while its static paid flag is set; the finally puts the
        // flag back so later tests still get the unpaid answer.
        setStatic(KyzhLib.class, "paid", true);
        try {
            pay.pay(order(ORDER), new UserToken());
        } finally {
            setStatic(KyzhLib.class, "paid", false);
        }
        // The channel's order id is a random UUID, so the success line is expected to carry the
        // game's cpOrderId from ORDER.
        assertTrue(logged("onChannelPaySuccess cpOrderId=CP1"));
    }

    @Test
    public void payFailuresAreReported() {
        pay.pay(order(ORDER), new UserToken());
        // With default billing, KyzhLib's own error text is expected to reach the union unchanged.
        assertTrue(logged("onChannelPayResult code=-1 msg=未支付"));
        // Next come an empty ext and malformed JSON, whose text is expected in the message. The
        // log is not cleared between calls, but no earlier call writes either expected text.
        pay.pay(order(""), new UserToken());
        assertTrue(logged("onChannelPayResult code=-1 msg=获取支付参数失败"));
        pay.pay(order("{bad"), new UserToken());
        assertTrue(logged("onChannelPayResult code=-1 msg={bad"));
        // Last, the same valid order with no activity held.
        HuoUnionSDK.getInstance().attach(null, params("app", "login", "pay"));
        pay.pay(order(ORDER), new UserToken());
        assertTrue(logged("onChannelPayResult code=-1 msg=支付失败，关闭游戏重启试试"));
        assertFalse(logged("onChannelPaySuccess"));
    }

    @Test
    public void backPressShowsExitUiOnlyWithActivity() {
        // The listener that setUp's UserImpl registered consumes the press and shows the exit
        // dialog on the held activity.
        assertTrue(HuoUnionSDK.getInstance().getActivityListener().onBackPressed());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Once the host holds no activity, the press is expected to pass through unconsumed.
        HuoUnionSDK.getInstance().attach(null, null);
        assertFalse(HuoUnionSDK.getInstance().getActivityListener().onBackPressed());
    }

    /**
     * A null argument stays as a null map value, which HashMap accepts, so SDKParams.getString
     * gives null for that key.
     */
    private static SDKParams params(String appId, String loginKey, String payKey) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("login_key", loginKey);
        map.put("pay_key", payKey);
        return new SDKParams(map);
    }

    private static HuoUnionUserInfo role() {
        return new HuoUnionUserInfo("hero", "r1", 12, "s1", "server one");
    }

    private static PayInfoWrapper order(String ext) {
        return new PayInfoWrapper(new OrderInfo(ext));
    }

    /**
     * Writes a private static field through reflection; for a static field, Field.set takes null
     * as the receiver.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Counts lines under this tag that contain the text as a substring, so one expected text can
     * match several lines.
     */
    private static long count(String text) {
        return ShadowLog.getLogsForTag(LogUtils.TAG).stream().filter(item -> item.msg.contains(text)).count();
    }

    private static boolean logged(String text) {
        return count(text) > 0;
    }
}
