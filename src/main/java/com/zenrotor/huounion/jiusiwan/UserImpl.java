/*
 * Implements HuoUnion's user interface by forwarding each call to the ChannelSDK singleton.
 * Construction starts channel init, and login, logout and switch set the switch flag before
 * delegating, so account results carry the right value.
 */
package com.zenrotor.huounion.jiusiwan;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class UserImpl implements IUser {
    /**
     * Init starts as soon as the user module is built; the context argument is not used.
     */
    public UserImpl(Activity context) {
        //用户操作初始化
        ChannelSDK.getInstance().sdkInitWrapper();
    }

    @Override
    public void login() {
        // Before init has succeeded, login reports failure at once and retries init instead of
        // logging in, so a later login call is needed; with no Activity the retry is skipped and a
        // resource-load failure is reported.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            if (null == HuoUnionSDK.getInstance().getContext()) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }
            ChannelSDK.getInstance().sdkInitWrapper();
            return;
        }
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogin();
    }

    @Override
    public void logout() {
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().logout();
    }

    @Override
    public void switchLogin() {
        // Setting true here makes a failed switch report isSwitchAccount as true.
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().switchAccount();
    }

    @Override
    public void hideFloatButton() {
        ChannelSDK.getInstance().hideFloatButton();
    }

    @Override
    public void showFloatButton() {
        ChannelSDK.getInstance().showFloatButton();
    }

    @Override
    public void showAccountCenter() {
        ChannelSDK.getInstance().showAccountCenter();
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo data) {
        ChannelSDK.getInstance().submitRoleEvent(data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Claims support for every method name, including the empty float button and account
        // center calls.
        return true;
    }
}
