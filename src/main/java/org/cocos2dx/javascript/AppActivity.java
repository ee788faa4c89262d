/*
 * Builds the game's main screen by starting Bugly crash reporting, then BLSDK, then SDKCenter with
 * this activity. Every later lifecycle, new-intent, activity-result and permission-result call
 * goes first to the platform's own handling through super and then to the single BLSDK instance.
 * BLSDK therefore sees the activity's events in the same order as the activity does.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

import org.telmefen.sdk.BLSDK;

/**
 * The main screen, opened by the splash through jpzmg://main. It starts Bugly and the SDK, and
 * hands every lifecycle call on to BLSDK.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the manifest's BUGLY_APPID meta-data.
        CrashReport.initCrashReport(getApplicationContext());
        // Crash reporting is already running here, so a crash inside BLSDK or SDKCenter start-up
        // is caught by Bugly.
        BLSDK.getInstance().onCreate(this);
        // StartTest expects this to leave SDKCenter.sActivity pointing at this activity.
        SDKCenter.initSdkCenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BLSDK.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BLSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BLSDK.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BLSDK.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BLSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BLSDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BLSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BLSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // StartTest expects SDK initialisation to wait for this call when permissions were
        // missing, and to happen whether the user grants or denies them.
        BLSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
