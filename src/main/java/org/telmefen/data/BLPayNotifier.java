/*
 * Game-side payment listener that BLSDK calls on the UI thread for success, cancel and failure.
 */
package org.telmefen.data;

import org.json.JSONObject;

public interface BLPayNotifier {
    void onSuccess(String orderId, String payId, String extra);

    void onFailed(String orderId, String msg, String extra);

    void onCancel(String orderId);

    void onPayCheck(String orderId, JSONObject data);
}
