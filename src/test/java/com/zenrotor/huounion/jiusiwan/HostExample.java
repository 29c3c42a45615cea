/*
 * Plays one whole session in the order a host would: start the app, hand over the activity and
 * keys, build the plug-in, then sign in, submit a role, pay, switch, sign in again, sign out and
 * press back. Pointing ShadowLog.stream at System.out prints each fetcher line as it is logged.
 * Nothing is asserted.
 */
package com.zenrotor.huounion.jiusiwan;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.OrderInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part, as the union SDK plays it, with every union-side result printed:
 * mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app start comes before UserImpl is built, because init fails until KyzhSdk holds an
        // Application.
        new ChannelProxyApplication().onProxyCreate(activity.getApplication());

        Map<String, String> params = new HashMap<>();
        params.put("app_id", "1001");
        params.put("login_key", "sample-login-key");
        params.put("pay_key", "sample-pay-key");
        HuoUnionSDK.getInstance().attach(activity, new SDKParams(params));

        // Built after attach, because construction runs the init that checks these params.
        UserImpl user = new UserImpl(activity);
        PayImpl pay = new PayImpl(activity);
        user.login();
        user.submitRoleEvent(new HuoUnionUserInfo("hero", "role-1", 12, "s1", "server one"));
        // KyzhLib's paid flag is false, so this pay prints the unpaid failure rather than a
        // success.
        pay.pay(new PayInfoWrapper(new OrderInfo("{\"cpOrderId\":\"CP-1\",\"serverId\":\"s1\",\"amount\":\"6.00\","
                + "\"charid\":\"role-1\",\"extinfo\":\"sample\"}")), new UserToken());
        user.switchLogin();
        // The switch has signed the user out, so this login signs in a fresh user for the logout
        // to end.
        user.login();
        user.logout();
        boolean consumed = HuoUnionSDK.getInstance().getActivityListener().onBackPressed();
        System.out.println("back press consumed=" + consumed
                + ", exit dialog showing=" + ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
