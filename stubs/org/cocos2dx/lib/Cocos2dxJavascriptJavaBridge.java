// Stand-in for the Cocos engine's bridge into its JS engine, which is not served by any
// registry. There is no JS engine here, so a script is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * The engine's native evalString must run on the GL thread, but this stub may be called from
     * any thread.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
