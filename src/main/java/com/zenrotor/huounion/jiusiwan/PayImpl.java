/*
 * Implements HuoUnion's pay interface by taking the ext string from the order info and passing it,
 * with the wrapper and token, to ChannelSDK.pay.
 */
package com.zenrotor.huounion.jiusiwan;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

public class PayImpl implements IPay {

    public PayImpl(Activity context) {
    }

    @Override
    public void pay(PayInfoWrapper payInfoWrapper, UserToken userToken) {
        // Fails early with -1 when no Activity exists; ChannelSDK.pay repeats this check.
        if (null == HuoUnionSDK.getInstance().getContext()) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }
        String ext = payInfoWrapper.orderInfo.getExt();
        ChannelSDK.getInstance().pay(payInfoWrapper, ext, userToken);

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
