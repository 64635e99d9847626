package com.galvomex.vodafonecallertune;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Serves the app's config from the config server stand-in, with the first entry's keys changed as
 * a test asks, and points the app's config.url setting at it. Also walks the app the way a user
 * does: the splash with its permissions granted, then the start screen.
 */
public class ConfigServerRule extends ExternalResource {

    static final String DATA = "stubs/configserver/get_vodcall.json";

    private ConfigServer server;

    @Override
    protected void before() {
        Caller_SplashScreen.config_data.clear();
        Caller_MyApplication.config_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("config.url");
    }

    /** Starts the server; keysAndValues changes the app's entry: "splashmode", "fb", ... */
    ConfigServer serve(Object... keysAndValues) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        JSONObject entry = data.getJSONArray(RuntimeEnvironment.getApplication().getPackageName()).getJSONObject(0);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        File file = File.createTempFile("get_vodcall", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(file.toPath(), 0);
        System.setProperty("config.url", server.url());
        return server;
    }

    /** Launches the splash and answers its permission request as a user would. */
    static Caller_SplashScreen launchSplash(boolean grant) {
        Caller_SplashScreen splash = Robolectric.buildActivity(Caller_SplashScreen.class).setup().get();
        answerPermissions(splash, grant);
        return splash;
    }

    /** Answers the permission dialog that activity opened, granting or refusing all it asked. */
    static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result, result});
    }

    /** Runs the looper, with its clock, until condition holds or timeoutMillis of real time pass. */
    static void waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next screen activity asked for, waiting for it as the app's timers and ads run. */
    static Intent nextStarted(Activity activity, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** Walks the splash and the start screen as a user does, up to the email screen's intent. */
    Intent toEmailScreen() throws InterruptedException {
        nextStarted(launchSplash(true), 5000);
        Caller_Start_Activity start = Robolectric.buildActivity(Caller_Start_Activity.class).setup().get();
        View button = start.findViewById(R.id.start);
        waitFor(button::isEnabled, 5000);
        button.performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    /** Opens the email screen as a user reaches it, with the ads it asked for loaded. */
    Caller_EmailActiviy openEmailScreen() throws InterruptedException {
        Caller_EmailActiviy screen = Robolectric.buildActivity(Caller_EmailActiviy.class, toEmailScreen()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
