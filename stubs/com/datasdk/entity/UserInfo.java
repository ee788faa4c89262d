// Stand-in for the channel SDK (com.datasdk), which is not served by any registry.
package com.datasdk.entity;

public class UserInfo {
    private final String mUID;
    private final String mToken;

    public UserInfo(String uid, String token) {
        mUID = uid;
        mToken = token;
    }

    public String getUID() {
        return mUID;
    }

    public String getToken() {
        return mToken;
    }
}
