/*
 * Sends Android's log to standard output before launch, so start-up messages show as well, and
 * then grants every permission. For each line of the call file that is not blank, it prints the
 * call after "> " and the result after "< ". It then drains the main looper so the work each call
 * posted, and the scripts that work logs, appear before the next call.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app as Android would and makes the script's calls from the file named by -Dcalls,
 * one a line: "method" or "method {json}". Android's log, and so what reaches the script, goes
 * to standard output. Run: mvn test -Dtest=LaunchExample -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Activity main = Host.launch();
        Host.answerPermissions(main, true);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Splitting into at most two parts keeps the spaces inside the JSON: the line pay
            // {"a": 1} gives pay and {"a": 1}.
            String[] call = line.trim().split("\\s+", 2);
            System.out.println("> " + line.trim());
            System.out.println("< " + call(call[0], call.length > 1 ? call[1] : ""));
            Host.idle();
        }
    }

    /** Calls SDKCenter's static method of that name, as the engine does for the script. */
    private static Object call(String name, String argument) throws IllegalAccessException {
        for (Method method : SDKCenter.class.getMethods()) {
            if (!method.getName().equals(name)) {
                continue;
            }
            try {
                // The first public method with that name is used; one taking no parameters ignores
                // the argument, and an exception thrown inside is returned and printed instead of
                // stopping the run.
                return method.getParameterCount() == 0 ? method.invoke(null) : method.invoke(null, argument);
            } catch (InvocationTargetException e) {
                return e.getCause();
            }
        }
        return "no such method: " + name;
    }
}
