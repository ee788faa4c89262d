/*
 * Passes user calls from the BL layer to the com.datasdk User singleton. Role data is copied into
 * the SDK's GameRoleInfo type, and a string call type is mapped to two flags. The only instance is
 * created on the first getInstance call.
 */
package org.telmefen.sdk;

import android.app.Activity;

import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;

import org.telmefen.data.BLGameRoleInfo;

public class BLUser {

    private static BLUser sBLUser;

    private BLUser() {
    }

    public static BLUser getInstance() {
        if (sBLUser == null) {
            sBLUser = new BLUser();
        }
        return sBLUser;
    }

    /**
     * 打开登录界面
     *
     * @param activity
     * @param obj      参数
     */
    public void login(Activity activity, String obj) {
        // obj is not passed on; the SDK receives only the Activity.
        User.getInstance().login(activity);
    }

    /***
     * 必接:游戏角色信息提交!
     *
     * @param activity
     * @param gameRoleInfo
     * @param callType
     */
    public void setGameRoleInfo(Activity activity, BLGameRoleInfo gameRoleInfo, String callType) {
        // callType must be an integer string, otherwise parseInt throws NumberFormatException.
        // Values of 3 or more return without reporting anything.
        if (Integer.parseInt(callType) >= 3) {
            return;
        }
        GameRoleInfo gameRoleInfoJava = new GameRoleInfo();
        gameRoleInfoJava.setServerID(gameRoleInfo.getServerID());
        gameRoleInfoJava.setServerName(gameRoleInfo.getServerName());
        gameRoleInfoJava.setGameRoleName(gameRoleInfo.getGameRoleName());
        gameRoleInfoJava.setGameRoleID(gameRoleInfo.getGameRoleID());
        gameRoleInfoJava.setGameRoleLevel(gameRoleInfo.getGameUserLevel());
        gameRoleInfoJava.setVipLevel(gameRoleInfo.getVipLevel());
        gameRoleInfoJava.setGameBalance(gameRoleInfo.getGameBalance());
        gameRoleInfoJava.setGameRolePower("1");
        gameRoleInfoJava.setPartyName(gameRoleInfo.getPartyName());
        gameRoleInfoJava.setRoleCreateTime(gameRoleInfo.getRoleCreateTime());
        // These fields are copied as BLGameRoleInfo holds them. SDKCenter.setUserInfo does not set
        // them.
        gameRoleInfoJava.setPartyId(gameRoleInfo.getPartyId());
        gameRoleInfoJava.setGameRoleGender(gameRoleInfo.getGameRoleGender());
        // Replaces the "1" set above with the caller's value; SDKCenter.setUserInfo also supplies
        // "1".
        gameRoleInfoJava.setGameRolePower(gameRoleInfo.getGameRolePower());
        gameRoleInfoJava.setPartyRoleId(gameRoleInfo.getPartyRoleId());
        gameRoleInfoJava.setPartyRoleName(gameRoleInfo.getPartyRoleName());
        gameRoleInfoJava.setProfessionId(gameRoleInfo.getProfessionId());
        gameRoleInfoJava.setProfession(gameRoleInfo.getProfession());
        gameRoleInfoJava.setFriendlist(gameRoleInfo.getFriendlist());
        Boolean isNeedSend;
        Boolean isDisplayInUserCenter;
        // "0" sets only isNeedSend, "2" sets only isDisplayInUserCenter, and "1" or a negative
        // value such as "-1" leaves both false.
        isNeedSend = Integer.parseInt(callType) == 0;
        isDisplayInUserCenter = Integer.parseInt(callType) == 2;
        User.getInstance().setGameRoleInfo(activity, gameRoleInfoJava, isNeedSend, isDisplayInUserCenter);
    }

    /**
     * 退出登录
     *
     * @param activity
     */
    public void logout(Activity activity) {
        User.getInstance().logout(activity);
    }
}
