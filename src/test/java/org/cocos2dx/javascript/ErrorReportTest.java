/*
 * Checks that a script error passed to SDKCenter.dealErrorLog ends up in Bugly's saved reports.
 * The test launches the app, makes the call, then polls the SQLite database that Bugly writes and
 * reads every t_cr record as text. The record is saved after the call returns, so the test retries
 * up to 100 times at 100 ms, which is about ten seconds, before it fails.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Bugly's state lasts for the whole JVM, so this class has one test and a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {

    /** The reports that Bugly has saved, each as the text of its record. */
    private static String savedReports(Activity activity) {
        File database = activity.getDatabasePath("bugly_db_");
        // Until Bugly saves its first report the file may not exist, and the empty answer lets the
        // poll loop try again.
        if (!database.exists()) {
            return "";
        }
        StringBuilder reports = new StringBuilder();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT _dt FROM t_cr", null)) {
            while (cursor.moveToNext()) {
                // ISO-8859-1 maps every byte to one char, so any blob converts without error and
                // its ASCII parts, such as the message and stack, stay searchable.
                reports.append(new String(cursor.getBlob(0), StandardCharsets.ISO_8859_1));
            }
        } finally {
            db.close();
        }
        return reports.toString();
    }

    @Test
    public void aScriptErrorIsSavedByBugly() throws Exception {
        Activity main = Host.launch();
        assertEquals("", SDKCenter.dealErrorLog("{\"message\":\"ReferenceError: hero is not defined\",\"stack\":\"at battle.js:42\"}"));

        String reports = "";
        for (int i = 0; i < 100 && !reports.contains("hero is not defined"); i++) {
            Thread.sleep(100);
            reports = savedReports(main);
        }
        assertTrue(reports.contains("hero is not defined"));
        assertTrue(reports.contains("at battle.js:42"));
    }
}
