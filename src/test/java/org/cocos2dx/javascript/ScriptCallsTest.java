/*
 * Exercises SDKCenter's script-facing calls. Before each test the static state is reset, the app
 * is launched and permissions are granted. Results are observed in three ways: values returned to
 * the caller, JSBridge scripts read back from the log and parsed as JSON, and messages that the
 * SDK classes log under their own tags. Results posted to the main looper or the GL thread show up
 * only after Host.idle.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.datasdk.DataSdk;
import com.datasdk.Payment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest {
    /**
     * A complete order as the script sends it; unpaidOrIncompleteOrdersSendNoBilling shows that
     * dropping keys from it makes payForProduct throw JSONException.
     */
    private static final String ORDER = "{\"ID\":\"p1\",\"order_id\":\"o1\",\"name\":\"Gems\",\"desc\":\"60 gems\","
            + "\"server_id\":\"1\",\"server_name\":\"S1\",\"role_id\":\"r1\",\"role_name\":\"Ann\",\"lv\":\"10\","
            + "\"vip\":\"2\",\"price\":\"6.5\",\"money\":\"100\",\"create_role_time\":\"1700000000\"}";
    /**
     * The game's own exit dialog texts, which only the second exitGame call shows.
     */
    private static final String EXIT = "{\"title\":\"Leave?\",\"msg\":\"See you\",\"sure\":\"Yes\",\"cancel\":\"No\"}";

    private Activity main;

    @Before
    public void startTheApp() throws Exception {
        // Clears the singletons first, so each test starts with new SDK objects and with orders
        // that answer unpaid.
        Host.newProcess();
        main = Host.launch();
        // The SDK initialises only once permissions are answered (see StartTest), and login fails
        // on an SDK that is not initialised.
        Host.answerPermissions(main, true);
    }

    /** The JSON of each script call that handed this event to the game. */
    private static List<JSONObject> sent(String event) throws JSONException {
        // Matches only events that JSONObject.quote leaves unchanged, such as letters and
        // underscores.
        String prefix = "JSBridge.onNative(\"" + event + "\", ";
        List<JSONObject> sent = new ArrayList<>();
        for (String script : Host.scripts()) {
            if (script.startsWith(prefix)) {
                // The payload is everything between the prefix and the closing parenthesis:
                // JSBridge.onNative("Billing", {"code":0}) gives {"code":0}.
                sent.add(new JSONObject(script.substring(prefix.length(), script.length() - 1)));
            }
        }
        return sent;
    }

    private static String lastLog(String tag) {
        List<String> logs = Host.logs(tag);
        // Gives null rather than throwing when nothing was logged, so a test can assert that a
        // call logged nothing.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1);
    }

    private static String role(int dataType) {
        // Only data_type changes between calls, and the flags the SDK receives depend on it.
        return "{\"server_id\":\"1\",\"server_name\":\"S1\",\"role_name\":\"Ann\",\"role_id\":\"r1\",\"role_lv\":\"10\","
                + "\"vip\":\"2\",\"create_role_time\":\"1700000000\",\"data_type\":\"" + dataType + "\",\"money\":\"100\"}";
    }

    private void assertWentHome() {
        // A started home-screen intent and a finishing main screen are what these tests count as
        // leaving the game.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void getJsonReadsAnAssetOrGivesNull() throws Exception {
        assertEquals(2, new JSONObject(SDKCenter.getJson("blchannel.json")).getInt("channel_type"));
        // A missing asset gives null rather than throwing.
        assertNull(SDKCenter.getJson("missing.json"));
    }

    @Test
    public void loginHandsTheUserToTheScript() throws Exception {
        assertEquals("", SDKCenter.showLoginUI(""));
        JSONObject login = sent("Native_login").get(0);
        assertEquals(SDKCenter.getLoginUID(""), login.getString("uid"));
        assertEquals(SDKCenter.getLoginToken(""), login.getString("token"));
        assertEquals("1", login.getString("loginType"));

        // The token handed to the script is URL-encoded JSON; decoded, it holds a non-empty SDK
        // token and channel code 2.
        JSONObject token = new JSONObject(Uri.decode(login.getString("token")));
        assertFalse(token.getString("token").isEmpty());
        assertEquals("2", token.getString("channel_code"));
    }

    @Test
    public void aSwitchedAccountIsANewLogin() throws Exception {
        SDKCenter.showLoginUI("");
        SDKCenter.showLoginUI("");
        List<JSONObject> logins = sent("Native_login");
        assertEquals(2, logins.size());
        // The second login switches the account, so the script gets a second Native_login with a
        // new uid, and the stored uid follows the latest one.
        assertNotEquals(logins.get(0).getString("uid"), logins.get(1).getString("uid"));
        assertEquals(logins.get(1).getString("uid"), SDKCenter.getLoginUID(""));
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        SDKCenter.showLoginUI("");
        assertEquals("", SDKCenter.logout(""));
        assertEquals(1, sent("Native_logout").size());
        // After logout the stored uid and token read as empty strings, not null.
        assertEquals("", SDKCenter.getLoginUID(""));
        assertEquals("", SDKCenter.getLoginToken(""));
    }

    @Test
    public void aPaidOrderReachesTheScriptOnTheGlThread() throws Exception {
        // Without this flag every order comes back unpaid, so no Billing would be sent.
        Payment.setPaidForTest(true);
        assertEquals("", SDKCenter.payForProduct(ORDER));
        // The order's price, 6.5, reaches the payment as its amount.
        assertTrue(lastLog("DataSdkPayment").contains("amount=6.5"));
        // Billing is queued for the GL thread, so it is not in the log until Host.idle runs the
        // queued work.
        assertTrue(sent("Billing").isEmpty());

        Host.idle();
        JSONObject billing = sent("Billing").get(0);
        assertEquals(0, billing.getInt("code"));
        assertTrue(billing.has("order_id"));
        assertTrue(billing.has("extras"));
    }

    @Test
    public void unpaidOrIncompleteOrdersSendNoBilling() throws Exception {
        // Orders are unpaid by default, so the payment fails and no Billing reaches the script
        // even after idle.
        SDKCenter.payForProduct(ORDER);
        Host.idle();
        assertTrue(sent("Billing").isEmpty());

        // Clearing the log first lets the null below mean that the JSON error stopped the call
        // before any payment was made.
        ShadowLog.clear();
        assertThrows(JSONException.class, () -> SDKCenter.payForProduct("{\"ID\":\"p1\",\"order_id\":\"o1\"}"));
        assertNull(lastLog("DataSdkPayment"));
    }

    @Test
    public void roleReportsForwardTheirFlagsUpToDataTypeTwo() throws Exception {
        SDKCenter.setUserInfo(role(0));
        // data_type 0 asks the SDK to send the role without showing it in the user center, and
        // data_type 2 asks for the reverse.
        assertTrue(lastLog("DataSdkUser").endsWith("isNeedSend=true isDisplayInUserCenter=false"));
        SDKCenter.setUserInfo(role(2));
        assertTrue(lastLog("DataSdkUser").endsWith("isNeedSend=false isDisplayInUserCenter=true"));

        // The log is cleared so that the null below shows data_type 3 reached no SDK call, while
        // the call still answers empty.
        ShadowLog.clear();
        assertEquals("", SDKCenter.setUserInfo(role(3)));
        assertNull(lastLog("DataSdkUser"));
    }

    @Test
    public void exitAsksTheSdkThenShowsTheGamesDialog() throws Exception {
        // The SDK has no exit dialog of its own: BLSDK shows one and the game's is used after.
        SDKCenter.exitGame(EXIT);
        // The first call gets BLSDK's own prompt, not the game's title.
        assertEquals("是否退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        SDKCenter.exitGame(EXIT);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave?", shadowOf(dialog).getTitle().toString());
        // Confirming ends the process; endsProcess stops the real exit so the test can still check
        // that the home screen was started.
        assertTrue(Host.endsProcess(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.idle();
        }));
        assertWentHome();
    }

    @Test
    public void aConfirmedSdkExitEndsTheGame() {
        // The SDK's own confirmed exit leads to the same ending as the game's dialog.
        assertTrue(Host.endsProcess(() -> DataSdk.getInstance().getExitNotifier().onSDKExit()));
        assertWentHome();
    }

    @Test
    public void netTypeIsOneOnWifiOnly() {
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Only an active Wi-Fi network gives "1"; mobile data or no active network gives "0".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", SDKCenter.getNetType());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("0", SDKCenter.getNetType());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("0", SDKCenter.getNetType());
    }

    @Test
    public void localLanguageTellsSimplifiedFromTraditionalChinese() {
        // The default locale belongs to the whole JVM, so finally puts it back for the tests that
        // follow.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            // zh-CN gives cn and zh-TW gives tw, while other languages give their plain language
            // code, as fr does for French.
            assertEquals("cn", SDKCenter.getLocalLanguage());
            Locale.setDefault(Locale.TRADITIONAL_CHINESE);
            assertEquals("tw", SDKCenter.getLocalLanguage());
            Locale.setDefault(Locale.FRANCE);
            assertEquals("fr", SDKCenter.getLocalLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void openUrlViewsTheUrl() {
        assertEquals("", SDKCenter.openUrl("https://example.com/news"));
        // openUrl answers empty at once and starts a VIEW intent for the URL from the main screen.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
    }

    @Test
    public void checkedCallsAnswerEmpty() throws Exception {
        assertEquals("", SDKCenter.setOpenedUIID("{\"uiid\":\"7\"}"));
        // A missing uiid key throws JSONException to the caller rather than answering empty.
        assertThrows(JSONException.class, () -> SDKCenter.setOpenedUIID("{}"));
        assertEquals("", SDKCenter.callFunction("{\"func_type\":1}"));
        // Text that is not JSON throws; func_type 1 is accepted with an empty answer.
        assertThrows(JSONException.class, () -> SDKCenter.callFunction("not json"));
        // rechargeSuccess answers empty even for an empty object.
        assertEquals("", SDKCenter.rechargeSuccess("{}"));
    }
}
