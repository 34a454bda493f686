/*
 * Sends url_launcher's Pigeon messages straight to the launched activity's messenger. Each message
 * is addressed by the API prefix plus a method name. The tests check the reply and the intent the
 * activity started. A one-element reply list holds the result, while the no-activity case puts an
 * error code first. canLaunchUrl depends on what the package manager can resolve, so that test
 * registers a handler first.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.eltaro.cloudmining.start.DartPlayer;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** url_launcher's host API, registered with the app's plugins, answers Dart's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UrlLauncherTest {
    /**
     * Every channel name is this prefix followed by the method name.
     */
    private static final String API = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
    private DartPlayer dart;

    @Before
    public void start() {
        dart = DartPlayer.launch(null, null);
    }

    @Test
    public void launchUrlStartsTheViewIntentWithItsHeaders() {
        Object reply = dart.messenger.message(API + "launchUrl",
                List.of("https://eltaro.example/help", Map.of("Authorization", "Bearer t-1"), false)).value;
        assertEquals(List.of(true), reply);
        Intent started = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://eltaro.example/help"), started.getData());
        Bundle headers = started.getBundleExtra("com.android.browser.headers");
        assertEquals("Bearer t-1", headers.getString("Authorization"));
    }

    @Test
    public void openUrlInAppOpensTheInAppWebView() {
        Object reply = dart.messenger.message(API + "openUrlInApp", List.of("https://eltaro.example/terms", false,
                List.of(true, false, Map.of("Accept-Language", "en")), List.of(true))).value;
        assertEquals(List.of(true), reply);
        Intent started = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://eltaro.example/terms", started.getStringExtra("url"));
        assertEquals("en", started.getBundleExtra("com.android.browser.headers").getString("Accept-Language"));
    }

    @Test
    public void launchUrlAnswersNoActivityOnceTheActivityIsGone() {
        // With the activity paused, stopped and destroyed, launchUrl has nothing to start from and
        // answers the NO_ACTIVITY code instead of a result.
        dart.controller.pause().stop().destroy();
        List<?> reply = (List<?>) dart.messenger.message(API + "launchUrl",
                List.of("https://eltaro.example/help", Map.of(), false)).value;
        assertEquals("NO_ACTIVITY", reply.get(0));
    }

    @Test
    public void canLaunchUrlOnlyWhenAnActivityHandlesIt() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eltaro.example/help"));
        // Only the view intent for the exact help URL resolves to this browser entry; the custom
        // scheme below has no handler, so canLaunchUrl answers false for it.
        shadowOf(dart.activity.getPackageManager()).addResolveInfoForIntent(view, browser);

        assertEquals(List.of(true), dart.messenger.message(API + "canLaunchUrl", List.of("https://eltaro.example/help")).value);
        assertEquals(List.of(false), dart.messenger.message(API + "canLaunchUrl", List.of("eltaro-wallet://card/42")).value);
    }
}
