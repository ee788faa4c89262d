/*
 * Game login listener; BLSDK calls onSuccess for both new logins and account switches.
 */
package org.telmefen.data;

public interface BLLoginNotifier {
    void onSuccess(BLUserInfo userInfo);

    void onFailed(String code,String msg);

    void onCancel();

    void onBindSuccess();

    void onBindFailed(String code,String msg);
}
