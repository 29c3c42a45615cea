// Stand-in for the union SDK's user interface that a channel plug-in implements.
package com.zenrotor.huounion.sdk.user;

public interface IUser {
    void login();

    void logout();

    void switchLogin();

    void hideFloatButton();

    void showFloatButton();

    void showAccountCenter();

    void submitRoleEvent(HuoUnionUserInfo data);

    boolean isSupportMethod(String methodName);
}
