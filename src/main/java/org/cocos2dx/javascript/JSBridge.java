/*
 * Joins the event and the payload into one script string and has the Cocos bridge evaluate it. It
 * runs at once on the calling thread, or later on the GL thread through a posted Runnable when
 * runOnGLThread is true.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Hands native results to the game's script as one call, JSBridge.onNative("event", {json}).
 */
public class JSBridge {

    public static void sendToJS(String event, JSONObject data, boolean runOnGLThread) {
        // quote turns the event into an escaped JSON string literal, and the payload's JSON text
        // is spliced in as is; a null payload becomes the literal null.
        final String script = "JSBridge.onNative(" + JSONObject.quote(event) + ", " + data + ")";
        if (!runOnGLThread) {
            Cocos2dxJavascriptJavaBridge.evalString(script);
            return;
        }
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
