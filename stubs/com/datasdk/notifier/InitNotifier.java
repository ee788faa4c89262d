// Stand-in for the channel SDK (com.datasdk), which is not served by any registry.
package com.datasdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
