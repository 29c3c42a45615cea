// Stand-in for the channel SDK's application-level entry: it records that the app has started it.
package com.kyzh.sdk2.init;

import android.app.Application;

public class KyzhSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    static boolean isInitialized() {
        return application != null;
    }
}
