// Stand-in for the union SDK's app fetcher: it logs each init result and remembers the last one.
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionAppFetcher {
    private static boolean sdkInitialized;

    public static void onResult(int code, String msg) {
        sdkInitialized = code == 1;
        LogUtils.i("HuoUnionAppFetcher onResult code=" + code + " msg=" + msg);
    }

    public static boolean isSDKInitialized() {
        return sdkInitialized;
    }
}
