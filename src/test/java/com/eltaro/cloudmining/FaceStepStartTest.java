package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.eltaro.cloudmining.start.DartPlayer;
import com.eltaro.cloudmining.start.Screens;

import java.util.Map;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.core.network.ApiConfig;
import me.didit.server.VerificationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BinaryMessenger;

/** Issue #17: the face step from the app's start: a selfie by the front camera, and its intros. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceStepStartTest {
    private VerificationServer server;
    private DartPlayer dart;
    private Screens screens;

    @Before
    public void launch() throws Exception {
        server = VerificationServer.start();
        ApiConfig.INSTANCE.setDebugBaseUrlOverride(server.baseUrl());
        // The device's cameras film a plain face.
        System.setProperty("didit.camera.frames", "../start/examples/face.png");
        dart = DartPlayer.launch(null, null);
        shadowOf(dart.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        screens = new Screens(dart);
    }

    @After
    public void stop() {
        System.clearProperty("didit.camera.frames");
        server.close();
    }

    private BinaryMessenger.Reply start(String workflowId) throws Exception {
        BinaryMessenger.Reply reply = dart.call("sdk_flutter", "startVerificationWithWorkflow",
                Map.of("workflowId", workflowId, "vendorData", "alice"));
        screens.runStarted();
        assertTrue(screens.tap("Continue"));
        return reply;
    }

    @Test
    public void aSelfieIsTakenAndAnalysed() throws Exception {
        BinaryMessenger.Reply reply = start("wf-liveness");
        assertTrue(screens.texts().contains("Take a selfie"));
        assertTrue(screens.tap("Continue"));
        // The shutter: a plain circle at the bottom of the camera screen, pressed where it shows.
        assertTrue(screens.touch(SHUTTER_X, SHUTTER_Y));
        VerificationServer.Session session = server.session(DiditSdk.INSTANCE.getSessionToken());
        assertEquals("Approved", session.stepStatus.get("LIVENESS"));
        assertTrue(screens.tap("Continue"));
        dart.settle(reply);
        assertEquals("success", reply.outcome);
    }

    @Test
    public void ageEstimationShowsItsOwnIntro() throws Exception {
        start("wf-age");
        assertTrue(screens.texts().contains("Age estimation"));
        assertTrue(screens.texts().contains("Take a selfie so we can estimate your age."));
    }

    private static final float SHUTTER_X = 160;
    private static final float SHUTTER_Y = 403;
}
