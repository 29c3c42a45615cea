// Stand-in for the union SDK's pay fetcher: it logs each pay result it receives.
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionPayFetcher {

    public static void onChannelPayResult(int code, String msg) {
        LogUtils.i("HuoUnionPayFetcher onChannelPayResult code=" + code + " msg=" + msg);
    }

    public static void onChannelPaySuccess(String cpOrderId) {
        LogUtils.i("HuoUnionPayFetcher onChannelPaySuccess cpOrderId=" + cpOrderId);
    }
}
