// Stand-in for the channel SDK (com.datasdk), which is not served by any registry.
package com.datasdk.notifier;

public interface ExitNotifier {
    /** The SDK's own exit dialog was confirmed. */
    void onSDKExit();

    /** The SDK has no exit dialog: the game shows its own. */
    void onNoExiterProvide();
}
