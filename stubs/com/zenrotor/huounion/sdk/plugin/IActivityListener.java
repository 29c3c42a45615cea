// Stand-in for the union SDK's activity listener: the host forwards the game activity's callbacks
// to the registered one.
package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

public interface IActivityListener {
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
