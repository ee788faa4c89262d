/*
 * Application class whose onCreate only runs DataSdkApplication's own startup.
 */
package org.telmefen.sdk;

import com.datasdk.DataSdkApplication;

public class BLGameApplication extends DataSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
