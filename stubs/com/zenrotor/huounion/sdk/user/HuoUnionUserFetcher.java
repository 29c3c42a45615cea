// Stand-in for the union SDK's user fetcher: it logs each account result it receives.
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionUserFetcher {

    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        LogUtils.i("HuoUnionUserFetcher accountResult code=" + code + " msg=" + msg + " switch=" + isSwitchAccount);
    }

    public static void accountSuccess(Mem mem) {
        LogUtils.i("HuoUnionUserFetcher accountSuccess sdkMemId=" + mem.getSdkMemId() + " sdkToken=" + mem.getSdkToken());
    }

    public static void onLogoutFinished(int type) {
        LogUtils.i("HuoUnionUserFetcher onLogoutFinished type=" + type);
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        LogUtils.i("HuoUnionUserFetcher onSubmitRoleEventResult code=" + code + " msg=" + msg);
    }
}
