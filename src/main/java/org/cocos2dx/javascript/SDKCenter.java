/*
 * Connects the game's JavaScript layer to the BL SDK wrappers through static methods that take a
 * JSON string and return a string. initSdkCenter must run first, because it stores the Activity
 * that every other method uses and registers the SDK notifiers. Login, bind, logout, pay and exit
 * results arrive later through those notifiers, which store login state in the static fields or
 * forward events to JavaScript through JSBridge.sendToJS. Most entry points post SDK work to the
 * UI thread and return "" at once, so results come back as events rather than as return values.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLGameRoleInfo;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLOrderInfo;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLUserInfo;
import org.telmefen.sdk.BLExtend;
import org.telmefen.sdk.BLPay;
import org.telmefen.sdk.BLSDK;
import org.telmefen.sdk.BLUser;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKCenter {
    /**
     * Set by the login notifier and reset to "" by the logout notifier; it is null until the first
     * successful login.
     */
    public static String sLoginUID;
    /**
     * Replaced on each payForProduct call and read by the UI-thread pay runnable when that
     * runnable runs, not when it is posted.
     */
    public static BLGameRoleInfo s_roleInfo;
    public static String sLoginToken;
    public static BLOrderInfo s_orderInfo;
    /**
     * Every method except the pure helpers dereferences this, so initSdkCenter must have run
     * first.
     */
    public static Activity sActivity;

    /**
     * Stores the Activity before anything else because the notifiers and every later call use
     * sActivity. The notifiers are registered right after init and stay in place for the life of
     * the process.
     */
    public static void initSdkCenter(Activity activity) {
        sActivity = activity;
        initShareSdk();
        BLSDK.getInstance().init(activity, null, null);
        BLSDK.getInstance().setInitNotifier(new BLInitNotifier() {
            @Override
            public void onSuccess() {
                Log.v("DEBUG", "初始化成功");
            }

            @Override
            public void onFailed(String code, String desc) {
                Log.v("DEBUG", "初始化失败 ： " + code + desc);
            }
        });
        BLSDK.getInstance().setLoginNotifier(new BLLoginNotifier() {
            @Override
            public void onSuccess(BLUserInfo blUserInfo) {
                sLoginToken = blUserInfo.getToken();
                sLoginUID = blUserInfo.getUserId();
                final JSONObject retJsonObj = new JSONObject();
                try {
                    retJsonObj.put("uid", sLoginUID);
                    retJsonObj.put("token", sLoginToken);
                    // A login type of -1 makes the code fall back to BLExtend's type. The fallback
                    // is put as a String ("3") while the SDK's own value goes in as a number (3),
                    // so JavaScript can receive either JSON type under "loginType".
                    if (blUserInfo.getLoginType() != -1)
                        retJsonObj.put("loginType", blUserInfo.getLoginType());
                    else
                        retJsonObj.put("loginType", getLoginType(""));
                    // Billing is the only event in this file sent with true as the third argument.
                    JSBridge.sendToJS("Native_login", retJsonObj, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                Log.v("DEBUG", "onCancel");
            }

            @Override
            public void onFailed(String code, String desc) {
                Log.v("DEBUG", code + "1231312" + desc);
            }

            @Override
            public void onBindSuccess() {
                // Both bind outcomes report the uid and token stored at the last login, not values
                // from the bind itself.
                final JSONObject retJsonObj = new JSONObject();
                try {
                    retJsonObj.put("uid", sLoginUID);
                    retJsonObj.put("token", sLoginToken);
                    retJsonObj.put("loginType", getLoginType(""));
                    JSBridge.sendToJS("Native_bind_succeed", retJsonObj, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBindFailed(String code, String desc) {
                final JSONObject retJsonObj = new JSONObject();
                try {
                    retJsonObj.put("uid", sLoginUID);
                    retJsonObj.put("token", sLoginToken);
                    retJsonObj.put("loginType", getLoginType(""));
                    JSBridge.sendToJS("Native_bind_failed", retJsonObj, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        BLSDK.getInstance().setLogoutNotifier(new BLLogoutNotifier() {
            @Override
            public void onSuccess() {
                // Cleared to "" rather than null, so the getters return "" after logout but null
                // before any login.
                sLoginToken = "";
                sLoginUID = "";
                JSONObject retJsonObj = new JSONObject();
                JSBridge.sendToJS("Native_logout", retJsonObj, false);
            }

            @Override
            public void onFailed(String code, String desc) {

            }
        });
        BLSDK.getInstance().setPayNotifier(new BLPayNotifier() {
            @Override
            public void onSuccess(String orderId, String cpOrderId, String extra) {
                JSONObject retJsonObj = new JSONObject();
                try {
                    retJsonObj.put("code", 0);
                    // Null values become "" so both keys are always present. "order_id" carries
                    // the game's cpOrderId, not the SDK's orderId.
                    retJsonObj.put("order_id", cpOrderId == null ? "" : cpOrderId);
                    retJsonObj.put("extras", extra == null ? "" : extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sends even if a put failed, in which case the object may be missing keys.
                JSBridge.sendToJS("Billing", retJsonObj, true);
            }

            @Override
            public void onPayCheck(String evt, JSONObject retJsonObj) {
                // Forwards whatever event name and object the SDK chooses, without changing them.
                JSBridge.sendToJS(evt, retJsonObj, false);
            }

            @Override
            public void onFailed(String orderId, String msg, String extra) {

            }

            @Override
            public void onCancel(String orderId) {

            }
        });
        BLSDK.getInstance().setExitNotifier(new BLExitNotifier() {
            @Override
            public void onSuccess() {
                // Brings the home screen to the front before finishing the Activity, then ends the
                // process, so the game exits completely instead of only closing its window.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sActivity.startActivity(intent);
                sActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onFailed(String code, String desc) {

            }
        });
    }

    public static void initShareSdk() {

    }


    /**
     * Throws JSONException on malformed text, and every caller declares that exception to its own
     * caller.
     */
    public static JSONObject jsonStrToJsonObj(String jsonStr) throws JSONException {
        return new JSONObject(jsonStr);
    }

    /**
     * Reads an asset through the default charset, which is UTF-8 on Android. readLine drops line
     * terminators, so the lines are joined with nothing between them: "a\nb" becomes "ab". Returns
     * null if the asset cannot be opened or read.
     */
    public static String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = sActivity.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                am.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return sb.toString();
    }

    public static String getIsUseSDKLogin(String jsonStr) {
        // jsonStr is not read. Concatenating with "" turns the SDK value into its string form, for
        // example true becomes "true".
        return "" + BLExtend.getInstance().getIsUseSDKLogin();
    }

    // 渠道ID
    public static String getPackageTypeID(String jsonStr) {
        return "" + BLExtend.getInstance().getChannelType();
    }

    public static String getDeviceID() {
        return "";
    }

    // 登录类型
    public static String getLoginType(final String jsonStr) {
        // This is also the fallback used by the login and bind notifiers.
        return "" + BLExtend.getInstance().getLoginType();
    }

    public static String setOpenedUIID(String jsonStr) throws JSONException {
        JSONObject json = jsonStrToJsonObj(jsonStr);
        // getString throws JSONException when "uiid" is missing, so a call without it fails
        // instead of returning "".
        String uiid = json.getString("uiid");
        return "";
    }

    public static String showSplash(String jsonStr) {
        return "";
    }

    public static void runJs(String jstring) {
    }

    public static String setApptoreCallbackUrl(String packageName) {
        return "";
    }

    public static String gotoDiscuss(int nIsDiag) {
        return "";
    }

    // 邀请朋友
    public static String inviteFriend(String title, String content) {
        return "";
    }

    // 分享
    public static String shareMessage(String shareText, String imgPath, String url, String title, String site) {
        return "";
    }

    /**
     * 打开登录界面
     *
     * @param obj 参数
     */
    public static String showLoginUI(final String obj) {
        // Returns "" at once, and the login outcome reaches JavaScript later as Native_login from
        // the login notifier. BLUser.login passes only the Activity on to the SDK.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BLUser.getInstance().login(sActivity, obj);
            }
        });
        return "";
    }

    /**
     * 退出登录
     */
    public static String logout(final String obj) {
        // A successful logout reaches JavaScript as Native_logout through the logout notifier.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BLUser.getInstance().logout(sActivity);
            }
        });
        return "";
    }

    public static String getLoginToken(String jsonStr) {
        // null before the first login and "" after a logout.
        return sLoginToken;
    }

    public static String getLoginUID(String jsonStr) {
        return sLoginUID;
    }

    // 支付界面
    public static String payForProduct(String jsonStr) throws JSONException {


        // Every key below is required. getString throws JSONException on the first missing key,
        // before either static is replaced or payment starts. Numeric JSON values are returned as
        // their string form.
        JSONObject json = jsonStrToJsonObj(jsonStr);


        String productId = json.getString("ID");
        String orderId = json.getString("order_id");
        String tmpGoodsId = json.getString("ID");
        String productName = json.getString("name");
        String productDesc = json.getString("desc");
        String zoneId = json.getString("server_id");
        String zoneName = json.getString("server_name");
        String roleId = json.getString("role_id");
        String roleName = json.getString("role_name");
        String level = json.getString("lv");
        String vip = json.getString("vip");
        String price = json.getString("price");
        String cpOrderId = json.getString("order_id");
        String money = json.getString("money");
        String roleCTime = json.getString("create_role_time");


        String goodsId;
        // Both branches give the "ID" value, because productId and tmpGoodsId are read from the
        // same key.
        if (productId != null && !productId.equals("")) {
            goodsId = productId;
        } else {
            goodsId = tmpGoodsId;
        }
        BLGameRoleInfo roleInfo = new BLGameRoleInfo();
        roleInfo.setServerID(zoneId);
        roleInfo.setRoleCreateTime(roleCTime);
        roleInfo.setServerName(zoneName);
        roleInfo.setGameRoleName(roleName);
        roleInfo.setGameRoleID(roleId);
        roleInfo.setGameUserLevel(level);
        roleInfo.setVipLevel(vip);
        roleInfo.setGameBalance(money);
        // Uses a fixed party name, and fills both balance and diamond from "money".
        roleInfo.setPartyName("无");
        roleInfo.setDiamond(money);
        s_roleInfo = roleInfo;

        BLOrderInfo orderInfo = new BLOrderInfo();
        orderInfo.setCpOrderID(cpOrderId);
        orderInfo.setGoodsName(productName);
        orderInfo.setGoodsDesc(productDesc);
        orderInfo.setCount(1);
        // Scales the price to hundredths: "6" becomes 600.0, and "0.1" becomes about 10.0 after
        // float rounding. A non-numeric price throws NumberFormatException after s_roleInfo has
        // already been replaced.
        orderInfo.setAmount(Float.parseFloat(price) * 100);
        orderInfo.setGoodsID(goodsId);
        // The game order id travels as the extras parameter, which the pay notifier receives back
        // as extra.
        orderInfo.setExtrasParams(orderId);
        s_orderInfo = orderInfo;
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the static fields when this runs, so it uses the most recent
                // payForProduct's order.
                BLPay.getInstance().pay(sActivity, s_orderInfo, s_roleInfo);
            }
        });

        return "";
    }

    // 玩家相关信息
    public static String setUserInfo(String jsonStr) throws JSONException {

        // Unlike the login and pay calls, this runs on the calling thread. "data_type" becomes
        // callType, and BLUser.setGameRoleInfo ignores values of 3 or more.
        JSONObject json = jsonStrToJsonObj(jsonStr);


        String zoneId = json.getString("server_id");
        String zoneName = json.getString("server_name");
        String roleName = json.getString("role_name");
        String roleId = json.getString("role_id");
        String level = json.getString("role_lv");
        String vip = json.getString("vip");
        String roleCTime = json.getString("create_role_time");
        String callType = json.getString("data_type");
        String money = json.getString("money");

        BLGameRoleInfo info = new BLGameRoleInfo();
        info.setServerID(zoneId);
        info.setServerName(zoneName);
        info.setGameRoleName(roleName);
        info.setGameRoleID(roleId);
        info.setGameUserLevel(level);
        // Role power is fixed at "1".
        info.setGameRolePower("1");
        info.setVipLevel(vip);
        info.setGameBalance(money);
        info.setPartyName("无");
        info.setRoleCreateTime(roleCTime);
        info.setDiamond(money);
        BLUser.getInstance().setGameRoleInfo(sActivity, info, callType);
        return "";
    }

    public static String exitGame(final String jsonStr) throws JSONException {
        JSONObject json = jsonStrToJsonObj(jsonStr);
        final String title = json.getString("title");
        final String msg = json.getString("msg");
        final String sure = json.getString("sure");
        final String cancel = json.getString("cancel");
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK provides its own exit dialog, exiting is left to it, and
                // confirmation ends the process through the exit notifier's onSuccess. Otherwise
                // the game's own dialog is shown, using texts supplied by JavaScript.
                if (BLSDK.getInstance().isShowExitDialog()) {
                    BLSDK.getInstance().exit(sActivity);
                    return;
                }

                new AlertDialog.Builder(sActivity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                sActivity.startActivity(intent);
                                sActivity.finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        })
                        .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                            // Pressing cancel only closes the dialog, because AlertDialog buttons
                            // dismiss it by default.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
        return "";
    }

    public static String dealErrorLog(String jsonStr) throws JSONException {

        JSONObject json = jsonStrToJsonObj(jsonStr);


        String message = json.getString("message");
        String stack = json.getString("stack");
        // The JavaScript stack is carried as the cause's message. The Java stack of these
        // Throwables points here, not at the script error.
        Throwable ex = new Throwable(message, new Throwable(stack));

        // Reports the error to CrashReport as a caught exception without throwing it.
        CrashReport.postCatchedException(ex);

        return "";
    }

    // "1" on Wi-Fi, otherwise "0"
    public static String getNetType() {
        ConnectivityManager cm = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null)
            return "0";
        // Only TYPE_WIFI counts, so mobile data, Ethernet or no network all give "0".
        if (network.getType() == ConnectivityManager.TYPE_WIFI)
            return "1";
        else
            return "0";
    }


    public static String getLocalLanguage() {
        String language;
        String region = Locale.getDefault().getCountry();
        String lan = Locale.getDefault().getLanguage();
        // Any zh locale whose region is not CN gives "tw", for example zh-HK or zh with an empty
        // region. zh-CN gives "cn", and any other language returns its code unchanged, for example
        // "en" for en-US.
        if (lan.compareTo("zh") == 0 && region.compareTo("CN") != 0)
            language = "tw";
        else if (lan.compareTo("zh") == 0)
            language = "cn";
        else
            language = lan;
        return language;
    }

    public static String openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Runs on the calling thread. If no app handles the URI, startActivity throws
        // ActivityNotFoundException to the caller.
        sActivity.startActivity(intent);
        return "";
    }

    public static String callFunction(String jsonStr) throws JSONException {
        // Parsing makes malformed JSON throw here, but the raw string, not the parsed object, is
        // what gets passed on.
        JSONObject json = jsonStrToJsonObj(jsonStr);
        return BLExtend.getInstance().callFunction(sActivity, jsonStr);
    }

    public static String rechargeSuccess(String jsonStr) throws JSONException {
        // Passes the raw string to BLPay.callExFunc and ignores any result.
        BLPay.callExFunc(sActivity, jsonStr);
        return "";
    }
}
