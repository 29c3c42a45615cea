/*
 * Adapts HuoUnion framework calls to the KyzhLib channel library and turns each KyzhLib callback
 * into a HuoUnion result. One shared instance serves UserImpl and PayImpl. Most entry points first
 * check that HuoUnionSDK has a current Activity, and report an init failure through
 * HuoUnionAppFetcher when it does not. sdkInitWrapper, called from UserImpl's constructor,
 * registers this object for activity callbacks and starts KyzhLib.init. The isSwitchAccount flag
 * is set by UserImpl before login, logout or switch, and is passed along with account failures.
 */
package com.zenrotor.huounion.jiusiwan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import org.json.JSONObject;

public class ChannelSDK implements IActivityListener {

    /**
     * Read whenever an account failure is reported, so it holds whatever value the last
     * setSwitchAccount call left.
     */
    private boolean isSwitchAccount = false;

    /**
     * Holder idiom: the JVM creates instance once, on the first access to SingletonHolder, and
     * class initialisation guards that against concurrent first calls.
     */
    public static class SingletonHolder {
        private static ChannelSDK instance = new ChannelSDK();
    }

    public static ChannelSDK getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Called from ChannelProxyApplication.onProxyCreate; exceptions are logged and swallowed, so
     * no init result goes to HuoUnion from here.
     */
    public void appInit(Application application) {
        try {
            KyzhSdk.init(application);
        } catch (Exception e) {
            LogUtils.e("sdk_jiusiwan appInit Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * sdk初始化包装
     */
    public void sdkInitWrapper() {
        //设置渠道sdk activity回调给火联SDK
        HuoUnionSDK.getInstance().setActivityListener(this);

        //sdk初始化
        sdkInit();
    }


    /**
     * sdk初始化
     */
    private void sdkInit() {
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        // KyzhLib.init needs an Activity, so without one init is reported failed with -1 and
        // nothing else runs.
        if (null == activity) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }

        try {
            SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();
            // A null parameter set fails init the same way as a missing Activity; only appId is
            // logged, not the two keys.
            if (sdkParams != null) {

                String appId = sdkParams.getString("app_id");
                String loginKey = sdkParams.getString("login_key");
                String payKey = sdkParams.getString("pay_key");
                LogUtils.i("sdk_jiusiwan sdkInit param\nappId:" + appId);
                // The outcome arrives later through InitListener: success maps to code 1 and error
                // to -1, both via HuoUnionAppFetcher.onResult.
                KyzhLib.init(activity, appId, loginKey, payKey, true, true, new InitListener() {
                    @Override
                    public void success() {
                        HuoUnionAppFetcher.onResult(1, "初始化成功");
                    }

                    @Override
                    public void error() {
                        HuoUnionAppFetcher.onResult(-1, "初始化失败");
                    }
                });
            } else {
                HuoUnionAppFetcher.onResult(-1, "初始化失败");
            }
        } catch (Exception e) {
            // A throw while reading parameters or calling KyzhLib.init still ends in a -1 init
            // result.
            LogUtils.e("sdk_jiusiwan sdkInit Exception:" + e.getMessage());
            e.printStackTrace();
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        }
    }


    /**
     * sdk登录
     */
    public void sdkLogin() {
        LogUtils.i("sdk_jiusiwan on sdkLogin");
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        // A missing Activity is reported as an init failure, not as an account failure.
        if (null == activity) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }

        // The offline check runs before KyzhLib is called, and the failure carries the current
        // isSwitchAccount value.
        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
            return;
        }

        //登录
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String token, String userId) {
                //登录成功
                Mem mem = new Mem();
                // KyzhLib's userId and token become the Mem's SDK member id and token, which
                // accountSuccess hands to HuoUnion.
                mem.setSdkMemId(userId);
                mem.setSdkToken(token);
                HuoUnionUserFetcher.accountSuccess(mem);
            }

            @Override
            public void error(String e) {
                //登录失败
                LogUtils.e("sdk_jiusiwan LOGIN_ERROR 登录失败 errorMsg" + e);
                // The KyzhLib message is only logged; HuoUnion receives a fixed failure text with
                // code -1.
                HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
            }
        });
    }


    /**
     * Float button and account center methods are empty, though UserImpl forwards calls to them.
     */
    public void hideFloatButton() {

    }

    public void showFloatButton() {

    }

    public void showAccountCenter() {

    }

    /**
     * Unlike login, logout skips the Activity and network checks. Success reports
     * onLogoutFinished(0); an error is only logged, so HuoUnion gets no logout result in that
     * case.
     */
    public void logout() {
        LogUtils.i("sdk_jiusiwan on logout");
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                //退出登录成功
                HuoUnionUserFetcher.onLogoutFinished(0);
            }

            @Override
            public void error(String e) {
                //退出失败
                LogUtils.e("logout error: " + e);
            }
        });
    }

    /**
     * Uses the same Activity and network guards as sdkLogin, then registers a LogoutListener
     * through KyzhLib.setChangeAmountListener. Its success reports onLogoutFinished(1), against 0
     * from logout; an error is only logged.
     */
    public void switchAccount() {
        LogUtils.i("sdk_jiusiwan on switchAccount");
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        if (null == activity) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }

        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
            return;
        }

        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                //切换账号成功
                HuoUnionUserFetcher.onLogoutFinished(1);
            }

            @Override
            public void error(String e) {
                //退出失败
                LogUtils.e("switchAccount error: " + e);
            }
        });
    }

    /**
     * Shows HuoUnion's default exit dialog; onBackPressed also lands here.
     */
    public void exitGame() {
        LogUtils.i("sdk_jiusiwan on exitGame");
        HuoUnionHelper.getInstance().showDefaultExitUI();
    }

    public void submitRoleEvent(final HuoUnionUserInfo data) {
        LogUtils.i("sdk_jiusiwan submitRoleEvent");

        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null){
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }

        // The role level becomes a string by concatenation, so level 35 is sent as "35", and the
        // fourth argument is an empty string. Success and error map to 1 and -1 through
        // onSubmitRoleEventResult.
        KyzhLib.pushRoleInfo(data.getRoleName(), data.getRoleId(), data.getRoleLevel() + "", "", data.getServerId(),
                data.getServerName(), new GuestLoginListener() {
                    @Override
                    public void success() {
                        // role传递成功回调
                        HuoUnionUserFetcher.onSubmitRoleEventResult(1, "提交成功");
                    }

                    @Override
                    public void error(String msg) {
                        // role传递失败回调
                        HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "提交失败");
                    }
                });
    }

    /**
     * payInfoWrapper and userToken are not read here; every order field comes from the ext JSON
     * string, which PayImpl takes from the order info.
     */
    public void pay(final PayInfoWrapper payInfoWrapper, final String ext, UserToken userToken) {
        LogUtils.i("sdk_jiusiwan pay");
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        if (null == activity) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }

        try {
            // A null or empty ext fails with -1 before any parsing.
            if (TextUtils.isEmpty(ext)) {
                HuoUnionPayFetcher.onChannelPayResult(-1, "获取支付参数失败");
                return;
            }

            // Malformed JSON throws and goes to the catch below; optString does not throw on a
            // missing key, so absent fields still reach KyzhLib.
            JSONObject jsonObject = new JSONObject(ext);
            // Keys are case-sensitive: cpOrderId and serverId are camel-case while charid and
            // extinfo are lower-case. For example {"cpOrderId":"A1","amount":"6"} passes A1 and 6,
            // with the other three fields absent.
            final String cpOrderId = jsonObject.optString("cpOrderId");
            final String serverId = jsonObject.optString("serverId");
            final String amount = jsonObject.optString("amount");
            final String charId = jsonObject.optString("charid");
            final String extInfo = jsonObject.optString("extinfo");

            LogUtils.i("sdk_jiusiwan pay param\n\n" +
                    "cpOrderId=" + cpOrderId + "\n" +
                    "serverId=" + serverId + "\n" +
                    "amount=" + amount + "\n" +
                    "charid=" + charId + "\n" +
                    "extinfo=" + extInfo);

            // On success HuoUnion gets the game's cpOrderId, while the channel orderid is only
            // logged; on error KyzhLib's message becomes the failure text.
            KyzhLib.startPay(activity, cpOrderId, serverId, amount, charId, extInfo, new PayListener() {
                @Override
                public void success(String orderid) {
                    LogUtils.i("sdk_jiusiwan pay onSuccess:orderId=" + orderid);
                    HuoUnionPayFetcher.onChannelPaySuccess(cpOrderId);
                }

                @Override
                public void error(String error) {
                    //充值失败
                    HuoUnionPayFetcher.onChannelPayResult(-1, error);
                }
            });
        } catch (Exception e) {
            LogUtils.i("sdk_jiusiwan pay Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, ext);
        }
    }

    /**
     * UserImpl calls this just before login, logout and switch, so later account results carry the
     * matching flag.
     */
    public void setSwitchAccount(boolean switchAccount) {
        isSwitchAccount = switchAccount;
    }

    ///////////////////////////////////IActivityListener///////////////////////////////////////
    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        System.exit(0);
    }

    /**
     * The event is consumed (true) only when an Activity exists, and then the exit dialog is
     * shown; otherwise false leaves it unhandled by this listener.
     */
    @Override
    public boolean onBackPressed() {
        LogUtils.i("sdk_jiusiwan on onBackPressed");
        if (null == HuoUnionSDK.getInstance().getContext()) {
            return false;
        }

        exitGame();
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Permission results are only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult requestCode=" + requestCode);
    }
}
