/*
 * Callbacks for a logout: success, or failure with a code and message.
 */
package org.telmefen.data;

public interface BLLogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
