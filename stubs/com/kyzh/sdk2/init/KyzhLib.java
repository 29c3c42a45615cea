// Stand-in for the channel's sign-in and billing SDK: it signs users in and out locally with fresh
// ids and tokens, and its billing answers unpaid.
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.text.TextUtils;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;

public class KyzhLib {
    private static final String NOT_LOGGED_IN = "未登录";
    private static boolean paid = false;
    private static String userId;

    public static void init(Activity activity, String appId, String loginKey, String payKey,
                            boolean flagA, boolean flagB, InitListener listener) {
        if (KyzhSdk.isInitialized() && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(loginKey)
                && !TextUtils.isEmpty(payKey)) {
            listener.success();
        } else {
            listener.error();
        }
    }

    public static void startLogin(AccountListener listener) {
        userId = UUID.randomUUID().toString();
        listener.success(UUID.randomUUID().toString(), userId);
    }

    public static void logOut(LogoutListener listener) {
        if (userId == null) {
            listener.error(NOT_LOGGED_IN);
            return;
        }
        userId = null;
        listener.success();
    }

    /** Switches at once: the current user is signed out. */
    public static void setChangeAmountListener(LogoutListener listener) {
        logOut(listener);
    }

    public static void pushRoleInfo(String roleName, String roleId, String level, String extra, String serverId,
                                    String serverName, GuestLoginListener listener) {
        if (userId == null) {
            listener.error(NOT_LOGGED_IN);
            return;
        }
        listener.success();
    }

    public static void startPay(Activity activity, String cpOrderId, String serverId, String amount,
                                String charId, String extInfo, PayListener listener) {
        if (paid) {
            listener.success(UUID.randomUUID().toString());
        } else {
            listener.error("未支付");
        }
    }
}
