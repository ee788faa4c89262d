/*
 * Login result handed to the game: BLSDK sets the user id and a URI-encoded JSON token, and leaves
 * loginType at its default.
 */
package org.telmefen.data;

public class BLUserInfo {
    String mUserId;
    String mToken;
    int loginType;

    /**
     * Starts with non-null strings, and loginType stays -1 until setLoginType is called.
     */
    public BLUserInfo() {
        mUserId = "";
        mToken = "";
        loginType = -1;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getToken() {
        return mToken;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

}
