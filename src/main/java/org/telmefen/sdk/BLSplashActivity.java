/*
 * Splash screen built on the library's splash activity: when the splash stops, it loads the
 * channel config, then opens the screen resolved from a fixed router address and closes itself.
 */
package org.telmefen.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.datasdk.DataSdkSplashActivity;
import com.github.mzule.activityrouter.router.Routers;

public class BLSplashActivity extends DataSdkSplashActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onSplashStop() {
        // Loading the config here gives BLExtend an Activity before the main screen starts, so
        // later reads find the config already parsed.
        BLExtend.getInstance().init(this);
        onSplashEnd();
    }

    public void onSplashEnd() {
        Intent intent = Routers.resolve(this, "jpzmg://main");
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
