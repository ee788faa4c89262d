// Stand-in for the channel SDK's application (com.datasdk), which is not served by any
// registry: a plain Application.
package com.datasdk;

import android.app.Application;

public class DataSdkApplication extends Application {
}
