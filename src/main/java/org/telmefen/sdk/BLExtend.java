/*
 * Loads per-channel settings from the blchannel.json asset into a process-wide singleton and
 * serves them to the rest of the SDK wrapper. init reads the asset through getJson, parses it with
 * org.json and applies each value through the setters. BLSDK.onCreate calls it, and so does
 * BLSplashActivity when the splash stops. BLSDK then reads key1 and key2 from here to start the
 * library. The Activity and the init flag are static, so getChannelType can retry the load later
 * with the last Activity it was given.
 */
package org.telmefen.sdk;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class BLExtend {
    /**
     * Created lazily by getInstance on first use and never replaced afterwards.
     */
    private static BLExtend sBLExtend = null;

    private static Activity s_activity = null;
    /**
     * Set only after every config key has parsed; it stays false if the asset is missing or any
     * key fails, so getChannelType keeps retrying.
     */
    private static Boolean s_isInit = false;

    private int mChannelType;
    private int mLoginType;
    private String mKey1;
    private String mKey2;
    private String mKey3;
    private boolean mIsUseSDKLogin;
    private boolean mIsUseSplash;

    static public BLExtend getInstance() {
        if (sBLExtend == null) {
            sBLExtend = new BLExtend();
        }
        return sBLExtend;
    }

    /**
     * Values that stay in effect for any key the config does not successfully supply.
     */
    private BLExtend() {
        mChannelType = 1;
        mLoginType = 0;
        mIsUseSDKLogin = false;
        mIsUseSplash = false;
        mKey1 = "";
        mKey2 = "";
        mKey3 = "";
    }

    public boolean isFunctionSupported(int funcType) {
        return false;
    }

    /**
     * 初始化扩展模块
     *
     * @param activity Activity实例
     */
    public void init(Activity activity) {
        // A null Activity leaves every setting untouched, which is also what getChannelType's
        // retry does before any Activity has been stored.
        if (activity == null)
            return;
        s_activity = activity;
        String assetConfigName = "blchannel.json";
        String strJson = getJson(assetConfigName, activity);

        if (strJson != null) {

            try {
                JSONObject jsonObj = new JSONObject(strJson);

                // getInt, getBoolean and getString throw on a missing or mistyped key, so the
                // first failure skips every later setter while the values set before it remain
                // applied.
                setChannelType(jsonObj.getInt("channel_type"));
                setIsUseSDKLogin(jsonObj.getBoolean("is_use_sdk_login"));
                setIsUseSplash(jsonObj.getBoolean("is_use_splash"));
                setLoginType(jsonObj.getInt("login_type"));
                setKey1(jsonObj.getString("key1"));
                setKey2(jsonObj.getString("key2"));
                setKey3(jsonObj.getString("key3"));

                s_isInit = true;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the asset's text with its line breaks dropped, which is harmless for JSON. The bytes
     * are decoded with the platform default charset. Returns null if the asset cannot be opened or
     * read, and the try-with-resources closes the reader in both cases.
     */
    public static String getJson(String fileName, Activity context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * 执行扩展功能函数
     *
     * @param activity Activity实例
     * @param param    参数String
     */

    public String callFunction(Activity activity, String param) {
        String retParam = "";
        if (param != null) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                int funType = jsonObj.getInt("func_type");
                String title = jsonObj.getString("title");
                String content = jsonObj.getString("content");
                String url = jsonObj.getString("url");
                String img = jsonObj.getString("img");
                String titleUrl = jsonObj.getString("titleUrl");
                String myContent = jsonObj.getString("myContent");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return retParam;
    }

    public void setKey1(String key1) {
        this.mKey1 = key1;
    }

    public void setKey2(String key2) {
        this.mKey2 = key2;
    }

    public void setKey3(String key3) {
        this.mKey3 = key3;
    }

    public String getKey1() {
        return mKey1;
    }

    public String getKey2() {
        return mKey2;
    }


    public String getKey3() {
        return mKey3;
    }

    public String getExtrasConfig(String key) {
        return "";
    }

    /**
     * If init never succeeded, it tries again with the stored Activity; with no Activity stored
     * yet, the constructor default of 1 is returned.
     */
    public int getChannelType() {
        //说明初始化没完成
        if (!s_isInit) {
            init(s_activity);
        }
        return mChannelType;
    }

    public void setChannelType(int channelType) {
        this.mChannelType = channelType;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        this.mLoginType = loginType;
    }

    public boolean getIsUseSDKLogin() {
        return mIsUseSDKLogin;
    }

    public void setIsUseSDKLogin(boolean useSdkLogin) {
        this.mIsUseSDKLogin = useSdkLogin;
    }

    public boolean getIsUseSplash() {
        return mIsUseSplash;
    }

    public void setIsUseSplash(boolean isUseSplash) {
        this.mIsUseSplash = isUseSplash;
    }
}
