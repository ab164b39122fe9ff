package com.solvaro.taoyibao;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app under Robolectric against the replacement server: RunApp [activity class]. */
public class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("app.activity", args[0]);
        Result result = new JUnitCore().run(LaunchAppTest.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
