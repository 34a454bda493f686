package com.eltaro.cloudmining.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start: runs MainActivity under Robolectric and plays the Dart side from a script.
 * Arguments: the script file, then the PNG file for the last screen (optional).
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: Start <script> [screen.png]");
            System.exit(2);
        }
        System.setProperty("start.script", args[0]);
        System.setProperty("start.png", args.length > 1 ? args[1] : "");
        Result result = new JUnitCore().run(Request.method(StartRun.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
