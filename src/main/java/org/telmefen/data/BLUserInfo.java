package org.telmefen.data;

public class BLUserInfo {
    String mUserId;
    String mToken;
    int loginType;

    /**
     * Defaults are "" and -1, so a user that was never filled in reads as empty, not null. BLSDK
     * sets only the id and the token.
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

    public void setUserId(String id) {
        this.mUserId = id;
    }

    public void setToken(String tk) {
        this.mToken = tk;
    }

    public void setLoginType(int lt) {
        this.loginType = lt;
    }

    public int getLoginType() {
        return loginType;
    }

}
