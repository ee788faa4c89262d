/*
 * Drives the app under Robolectric for the tests. launch starts the launcher activity, moves the
 * main looper past the splash delay, then builds whatever activity the splash started. The other
 * helpers answer permission requests, drain the main looper, read logged messages, reset static
 * singletons and catch System.exit through a security manager that throws. Scripts that reach the
 * game are read back from the log under the bridge's tag. A test usually calls newProcess, then
 * launch, then answerPermissions, and only then calls SDKCenter.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.datasdk.DataSdk;
import com.datasdk.DataSdkSplashActivity;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.telmefen.sdk.BLExtend;
import org.telmefen.sdk.BLSDK;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What Android and the Cocos engine do around the app, for the tests and LaunchExample. */
final class Host {
    private Host() {
    }

    /** Starts the app from its launcher and returns the screen that the splash routes to. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent names the splash from the manifest, and start builds it by that
        // class name.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Moving the clock by the splash time runs the delayed task that ends the splash and
        // starts the next screen; without it getNextStartedActivity would give null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DataSdkSplashActivity.SPLASH_MILLIS));
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component, so an intent with no component fails
        // here with a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so all of the activity's
        // start-up calls, and the BLSDK calls made from them, have already run.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the last permission request as a user who grants or denies it. */
    static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer; a mixed grant cannot be made here.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Only a grant changes the app's permission state, so later permission checks agree
            // with the answer given.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs any work that the handler posted to the main looper, such as an SDK init result.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under this tag, oldest first. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts that reached the game, oldest first. */
    static List<String> scripts() {
        // Only scripts that the bridge logged under its TAG show up here.
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * Robolectric keeps static fields from test to test; this clears the singletons that a new
     * process would not have yet.
     */
    static void newProcess() throws ReflectiveOperationException {
        set(BLSDK.class, "sBlSDK", null);
        set(BLSDK.class, "sIsHaveExitDialog", true);
        set(BLExtend.class, "sBLExtend", null);
        set(BLExtend.class, "s_isInit", false);
        set(DataSdk.class, "sInstance", null);
        set(Sdk.class, "sInstance", null);
        set(User.class, "sInstance", null);
        // The paid flag is static as well and goes back to unpaid, so a test that set it cannot
        // make later tests' orders pay.
        Payment.setPaidForTest(false);
    }

    /**
     * Writes a static field by name even when it is private; a field that has been renamed fails
     * with NoSuchFieldException.
     */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the action and tells whether it ended the process; the exit itself is stopped. */
    static boolean endsProcess(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // The replacement allows every permission, so the test keeps running, and turns only an
        // exit into a SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            // The earlier manager comes back even when the action throws something else.
            System.setSecurityManager(previous);
        }
    }
}
