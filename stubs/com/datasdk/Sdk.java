// Stand-in for the channel SDK (com.datasdk), which is not served by any registry: init checks
// the product keys, exit has no dialog of its own, and the lifecycle calls have nothing to do.
package com.datasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Sdk {
    private static Sdk sInstance;
    private boolean mInited = false;

    public static Sdk getInstance() {
        if (sInstance == null) {
            sInstance = new Sdk();
        }
        return sInstance;
    }

    boolean isInited() {
        return mInited;
    }

    /**
     * The result reaches the InitNotifier on the main looper, after the caller has registered it.
     */
    public void init(Activity activity, String productCode, String productKey) {
        mInited = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mInited) {
                    DataSdk.getInstance().getInitNotifier().onSuccess();
                } else {
                    DataSdk.getInstance().getInitNotifier().onFailed("-1", "product code or key is empty");
                }
            }
        });
    }

    public void exit(Activity activity) {
        DataSdk.getInstance().getExitNotifier().onNoExiterProvide();
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
