// Stand-in for the union SDK's helper: its default exit UI is a plain dialog on the current
// activity, and confirming it finishes that activity.
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;

public class HuoUnionHelper {
    private static final HuoUnionHelper instance = new HuoUnionHelper();

    public static HuoUnionHelper getInstance() {
        return instance;
    }

    public void showDefaultExitUI() {
        final Activity activity = HuoUnionSDK.getInstance().getContext();
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> activity.finish())
                .setNegativeButton("取消", null)
                .show();
    }
}
