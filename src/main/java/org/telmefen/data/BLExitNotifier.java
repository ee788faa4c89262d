/*
 * Callbacks for an exit request: success, or failure with a code and message.
 */
package org.telmefen.data;

public interface BLExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
