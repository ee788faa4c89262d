/*
 * Singleton bridge between the game and the datasdk library: it starts the library, relays the
 * Activity lifecycle, and turns the library's callbacks into calls on the game's BL notifier
 * interfaces. The expected order is onCreate, which loads the channel config, then init. init
 * checks the phone-state and storage permissions and either starts the library at once or waits
 * for onRequestPermissionsResult. initDataSdkNotifiers is the single place that calls Sdk init and
 * registers every library listener, and a guard lets it run only once. Each listener looks up the
 * game's notifier through the static instance when the callback fires, so notifiers may be set or
 * replaced after init.
 */
package org.telmefen.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;

import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLSplashNotifier;
import org.telmefen.data.BLUserInfo;
import org.json.JSONException;
import org.json.JSONObject;

public class BLSDK {

    /**
     * Created on the first getInstance call and shared by every callback below, which reach the
     * game's notifiers through it.
     */
    private static BLSDK sBlSDK = null;
    /**
     * Set by init and used by the permission path, by the pay callbacks for runOnUiThread and by
     * the exit dialog, so init has to run before any of those.
     */
    private Activity mActivity = null;
    /**
     * Becomes true at the end of initDataSdkNotifiers, so later calls from init or from permission
     * results do nothing.
     */
    private Boolean mIsInited = false;

    //通知对象接口
    private BLInitNotifier mBLInitNotifier = null;
    private BLLoginNotifier mBLLoginNotifier = null;
    private BLLogoutNotifier mBLLogoutNotifier = null;
    private BLPayNotifier mBLPayNotifier = null;
    private BLExitNotifier mBLExitNotifier = null;
    private BLSplashNotifier mBLSplashNotifier = null;

    /**
     * Starts true, so isShowExitDialog reports true until the library first reports that it
     * provides no exit dialog; each onSDKExit sets it back to true.
     */
    static private Boolean sIsHaveExitDialog = true;

    static public BLSDK getInstance() {
        if (sBlSDK == null) {
            sBlSDK = new BLSDK();
        }
        return sBlSDK;
    }

    private BLSDK() {
    }

    /**
     * Starts the library only when the phone-state and write-storage permissions are both already
     * granted. Otherwise it asks for them, plus read-storage, and returns, leaving the start to
     * onRequestPermissionsResult. Any exception from the check falls back to the same request.
     */
    public void init(Activity activity, String appID, String appKey) {
        mActivity = activity;
        try {
            if (ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1. The host activity must pass the result to
                // onRequestPermissionsResult, or initDataSdkNotifiers never runs on this path.
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                initDataSdkNotifiers(activity);
            }
        } catch (Exception e) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Runs at most once per BLSDK instance: it calls Sdk init with key1 and key2 from BLExtend,
     * registers one library listener for each event kind, and only then marks the SDK initialized.
     */
    private void initDataSdkNotifiers(Activity activity) {
        if (mIsInited) {
            return;
        }

        // If the config was never loaded, BLExtend's constructor defaults are passed here instead.
        Sdk.getInstance().init(activity, BLExtend.getInstance().getKey1(), BLExtend.getInstance().getKey2());


        // Each listener calls the game's notifier without a null check, so the matching
        // set…Notifier has to be called before the library reports that event.
        DataSdk.getInstance()
                //初始化通知
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        sBlSDK.getInitNotifier().onSuccess();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        sBlSDK.getInitNotifier().onFailed(code, msg);
                    }
                })
                //登录通知
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Builds the token the game receives: a JSON object holding the library
                        // token and the channel type as a string, then percent-encoded with
                        // Uri.encode. For token abc and channel 1,
                        // {"token":"abc","channel_code":"1"} becomes
                        // %7B%22token%22%3A%22abc%22%2C%22channel_code%22%3A%221%22%7D.
                        BLUserInfo userInfoCoco = new BLUserInfo();
                        userInfoCoco.setUserId(userInfo.getUID());
                        JSONObject tokenJson = new JSONObject();
                        try {
                            tokenJson.put("token", userInfo.getToken());
                            // The channel code comes from the library's Extend, not from
                            // BLExtend's channel type.
                            tokenJson.put("channel_code", "" + Extend.getInstance().getChannelType());//渠道号
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        userInfoCoco.setToken(Uri.encode(tokenJson.toString()));
                        sBlSDK.getLoginNotifier().onSuccess(userInfoCoco);


                    }

                    @Override
                    public void onCancel() {
                        sBlSDK.getLoginNotifier().onCancel();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        sBlSDK.getLoginNotifier().onFailed(code, msg);
                    }
                })
                //登出通知
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        sBlSDK.getLogoutNotifier().onSuccess();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        sBlSDK.getLogoutNotifier().onFailed(code, msg);
                    }
                })
                //切换账号通知
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    // A switched account reaches the game as an ordinary login success with the
                    // same token format; a cancelled or failed switch is not passed on.
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        BLUserInfo userInfoCoco = new BLUserInfo();
                        userInfoCoco.setUserId(userInfo.getUID());
                        JSONObject tokenJson = new JSONObject();
                        try {
                            tokenJson.put("token", userInfo.getToken());
                            tokenJson.put("channel_code", "" + Extend.getInstance().getChannelType());//渠道号
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        userInfoCoco.setToken(Uri.encode(tokenJson.toString()));
                        sBlSDK.getLoginNotifier().onSuccess(userInfoCoco);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                    }
                })
                //支付通知
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderId, String cpOrderId, String extras) {
                        // Results are posted to the UI thread. sdkOrderId, cpOrderId and extras
                        // are not passed on, so listeners get "".
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sBlSDK.getPayNotifier().onSuccess("", "", "");
                            }
                        });
                    }

                    @Override
                    public void onCancel(String cpOrderId) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sBlSDK.getPayNotifier().onCancel("");
                            }
                        });
                    }

                    @Override
                    public void onFailed(String cpOrderId, String msg, String extras) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sBlSDK.getPayNotifier().onFailed("", "", "");
                            }
                        });
                    }
                })
                //退出通知
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSDKExit() {
                        // SDK库已退出
                        sIsHaveExitDialog = true;
                        sBlSDK.getExitNotifier().onSuccess();
                    }

                    @Override
                    public void onNoExiterProvide() {
                        // Clearing the flag first means isShowExitDialog already returns false
                        // when the game's onFailed runs. The game then receives a null code and
                        // message, and the built-in confirm dialog is shown whatever the game
                        // does.
                        sIsHaveExitDialog = false;
                        // 游戏实现退出对话框
                        sBlSDK.getExitNotifier().onFailed(null, null);
                        new AlertDialog.Builder(mActivity).setTitle("")
                                .setMessage("是否退出游戏")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Confirming opens the home screen, finishes mActivity,
                                        // and then ends the process with killProcess and
                                        // System.exit, in that order.
                                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        mActivity.startActivity(homeIntent);
                                        mActivity.finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog, and the game keeps running.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                    }
                });
        // Set only after every listener is registered; if anything above throws, a later init or
        // permission result runs the whole sequence again.
        mIsInited = true;
    }

    public void logout(Activity activity) {
        User.getInstance().logout(activity);
    }

    public void exit(Activity activity) {
        Sdk.getInstance().exit(activity);
    }

    /**
     * Reflects the last exit callback: true by default and after onSDKExit, false after
     * onNoExiterProvide.
     */
    public boolean isShowExitDialog() {
        return sIsHaveExitDialog;
    }

    /**
     * Loads the channel config before the SDK's onCreate, so the keys are ready when
     * initDataSdkNotifiers reads them.
     */
    public void onCreate(Activity activity) {
        BLExtend.getInstance().init(activity);
        Sdk.getInstance().onCreate(activity);
    }

    /**
     * Each lifecycle method passes its call unchanged to the library, so the host Activity needs
     * to call them from its own matching callbacks.
     */
    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Init runs whether or not the permission was granted. requestCode is not checked, so any
        // permission result triggers it, but the mIsInited guard limits it to once.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initDataSdkNotifiers(mActivity);
        } else {
            initDataSdkNotifiers(mActivity);
        }
    }

    //设置初始化通知
    public void setInitNotifier(BLInitNotifier notifier) {
        // The notifier setters only store the reference; the callbacks read it when an event
        // arrives, so replacing a notifier takes effect from the next event.
        this.mBLInitNotifier = notifier;
    }

    //设置登录通知
    public void setLoginNotifier(BLLoginNotifier notifier) {
        this.mBLLoginNotifier = notifier;
    }

    //设置登出通知
    public void setLogoutNotifier(BLLogoutNotifier notifier) {
        this.mBLLogoutNotifier = notifier;
    }

    //设置支付通知
    public void setPayNotifier(BLPayNotifier notifier) {
        this.mBLPayNotifier = notifier;
    }

    //设置退出通知
    public void setExitNotifier(BLExitNotifier notifier) {
        this.mBLExitNotifier = notifier;
    }

    //获取初始化通知
    public BLInitNotifier getInitNotifier() {
        return this.mBLInitNotifier;
    }

    //获取登录通知
    public BLLoginNotifier getLoginNotifier() {
        return this.mBLLoginNotifier;
    }

    //获取登出通知
    public BLLogoutNotifier getLogoutNotifier() {
        return this.mBLLogoutNotifier;
    }

    //获取支付通知
    public BLPayNotifier getPayNotifier() {
        return this.mBLPayNotifier;
    }

    //获取退出通知
    public BLExitNotifier getExitNotifier() {
        return this.mBLExitNotifier;
    }

    //设置闪屏通知
    public void setSplashNotifier(BLSplashNotifier notifier) {
        this.mBLSplashNotifier = notifier;
    }

    //获取闪屏通知
    public BLSplashNotifier getSplashNotifier() {
        return mBLSplashNotifier;
    }
}
