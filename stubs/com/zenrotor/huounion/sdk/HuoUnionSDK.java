// Stand-in for the union SDK host that loads this plug-in: it holds the game's activity, the
// channel params and the activity listener the plug-in registers.
package com.zenrotor.huounion.sdk;

import android.app.Activity;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.util.SDKParams;

public class HuoUnionSDK {
    private static final HuoUnionSDK instance = new HuoUnionSDK();

    private Activity context;
    private SDKParams sdkParams;
    private IActivityListener activityListener;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    /** The host's part: hands over the game's current activity and the channel params. */
    public void attach(Activity context, SDKParams sdkParams) {
        this.context = context;
        this.sdkParams = sdkParams;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public IActivityListener getActivityListener() {
        return activityListener;
    }
}
