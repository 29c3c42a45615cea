/*
 * Passes the host Application to the channel SDK when the proxy application is created; attach,
 * configuration-change and terminate callbacks do nothing.
 */
package com.zenrotor.huounion.jiusiwan;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationPlusListener;

public class ChannelProxyApplication implements IApplicationPlusListener {

    @Override
    public void onProxyCreate(Application application) {
        // appInit catches and logs any exception, so a failing channel init does not stop
        // application creation.
        ChannelSDK.getInstance().appInit(application);
    }

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
