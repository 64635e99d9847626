package com.galvomex.vodafonecallertune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does (not a test; run it with mvn -q test -Dtest=AppHost): the
 * config server stand-in on 127.0.0.1, the config.url setting pointed at it, the manifest's
 * launcher activity launched, the storage permissions granted as a user grants them, and the name
 * and visible texts of each screen printed as it opens: the splash, then the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(Paths.get(ConfigServerRule.DATA), 0);
        System.setProperty("config.url", server.url());
        Context app = RuntimeEnvironment.getApplication();

        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ConfigServerRule.answerPermissions(splash, true);
        open(ConfigServerRule.nextStarted(splash, 10000));
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
