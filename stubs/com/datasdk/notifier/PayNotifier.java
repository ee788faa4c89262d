// Stand-in for the channel SDK (com.datasdk), which is not served by any registry.
package com.datasdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extras);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String msg, String extras);
}
