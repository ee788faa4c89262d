// Stand-in for the channel SDK (com.datasdk), which is not served by any registry: it signs in a
// local user with a new uid and a random token, as no sign-in server is here.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "DataSdkUser";
    private static User sInstance;
    private UserInfo mUser;
    private int mLastUid = 10000;

    public static User getInstance() {
        if (sInstance == null) {
            sInstance = new User();
        }
        return sInstance;
    }

    /**
     * While a user is signed in, login switches to a new one.
     */
    public void login(Activity activity) {
        if (!Sdk.getInstance().isInited()) {
            DataSdk.getInstance().getLoginNotifier().onFailed("-1", "the SDK is not initialised");
            return;
        }
        boolean isSwitch = mUser != null;
        mUser = new UserInfo(String.valueOf(++mLastUid), UUID.randomUUID().toString());
        if (isSwitch) {
            DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(mUser);
        } else {
            DataSdk.getInstance().getLoginNotifier().onSuccess(mUser);
        }
    }

    public void logout(Activity activity) {
        if (mUser == null) {
            DataSdk.getInstance().getLogoutNotifier().onFailed("-1", "no user is signed in");
            return;
        }
        mUser = null;
        DataSdk.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isNeedSend, boolean isDisplayInUserCenter) {
        Log.i(TAG, "role " + roleInfo + " isNeedSend=" + isNeedSend + " isDisplayInUserCenter=" + isDisplayInUserCenter);
    }
}
