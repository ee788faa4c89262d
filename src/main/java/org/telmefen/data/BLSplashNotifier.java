/*
 * One-method listener that takes an Activity; BLSDK only stores and returns it.
 */
package org.telmefen.data;

import android.app.Activity;

public interface BLSplashNotifier {

    void onSuccess(Activity activity);

}
