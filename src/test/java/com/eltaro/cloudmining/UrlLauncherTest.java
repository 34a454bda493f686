package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.eltaro.cloudmining.start.DartPlayer;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue #21: url_launcher's host API, registered with the app's plugins, answers Dart's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UrlLauncherTest {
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
    public void canLaunchUrlOnlyWhenAnActivityHandlesIt() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eltaro.example/help"));
        shadowOf(dart.activity.getPackageManager()).addResolveInfoForIntent(view, browser);

        assertEquals(List.of(true), dart.messenger.message(API + "canLaunchUrl", List.of("https://eltaro.example/help")).value);
        assertEquals(List.of(false), dart.messenger.message(API + "canLaunchUrl", List.of("eltaro-wallet://card/42")).value);
    }
}
