/*
 * Checks the app's start path: the Application class, the splash picked by the launcher intent,
 * the main screen the splash routes to, and when SDK initialisation happens relative to
 * permissions. It also checks how channel settings come from the blchannel.json asset or fall back
 * to defaults. Each test begins from reset singletons so that init state from another test cannot
 * leak in.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import com.datasdk.DataSdkSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.telmefen.sdk.BLExtend;
import org.telmefen.sdk.BLGameApplication;
import org.telmefen.sdk.BLSplashActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void newProcess() throws ReflectiveOperationException {
        Host.newProcess();
    }

    @Test
    public void splashRoutesToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BLGameApplication);
        Activity splash = Host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof BLSplashActivity);
        // The splash finishes only after its delay has passed on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataSdkSplashActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());

        Activity main = Host.start(shadowOf(splash).getNextStartedActivity());
        assertTrue(main instanceof AppActivity);
        assertEquals("jpzmg://main", main.getIntent().getDataString());
        assertSame(main, SDKCenter.sActivity);
    }

    @Test
    public void grantedPermissionsInitialiseAtOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Host.launch();

        // With both permissions already held, no request is made, and the single init log line
        // appears during launch with no answer needed.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(Arrays.asList("初始化成功"), Host.logs("DEBUG"));
    }

    @Test
    public void missingPermissionsAreAskedForAndInitialiseOnTheAnswer() throws Exception {
        Activity main = Host.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Permissions are asked for with request code 1, and no init log appears before the
        // answer.
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        assertEquals(0, Host.logs("DEBUG").size());

        // A user who refuses still gets the SDK initialised.
        Host.answerPermissions(main, false);
        assertEquals(Arrays.asList("初始化成功"), Host.logs("DEBUG"));
    }

    @Test
    public void channelConfigComesFromBlchannelJson() throws Exception {
        Host.launch();
        assertEquals("true", SDKCenter.getIsUseSDKLogin(""));
        assertEquals("2", SDKCenter.getPackageTypeID(""));
        assertEquals("1", SDKCenter.getLoginType(""));
    }

    @Test
    public void missingChannelConfigKeepsTheDefaults() throws Exception {
        // An activity whose assets are the system's, so the app's blchannel.json is not found and
        // BLExtend keeps its defaults.
        Activity noConfig = new Activity() {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // This test does not launch the app, so this init is the only read of the channel config.
        BLExtend.getInstance().init(noConfig);
        assertEquals("false", SDKCenter.getIsUseSDKLogin(""));
        assertEquals("1", SDKCenter.getPackageTypeID(""));
        assertEquals("0", SDKCenter.getLoginType(""));
        // key1 defaults to an empty string, not null.
        assertEquals("", BLExtend.getInstance().getKey1());
    }
}
