package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import me.didit.sdk.DiditSdk;
import me.didit.server.VerificationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.BinaryMessenger;

/** The face step from the app's start: a selfie by the front camera, and its intros. */
public class FaceStepStartTest extends StartTestBase {
    @Before
    public void camera() {
        // The device's cameras film a plain face.
        System.setProperty("didit.camera.frames", "../start/examples/face.png");
        shadowOf(dart.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    @After
    public void clearFrames() {
        System.clearProperty("didit.camera.frames");
        System.clearProperty("didit.camera.frames.front");
    }

    /** Starts the workflow and goes on past its welcome screen. */
    @Override
    protected BinaryMessenger.Reply start(String workflowId) throws Exception {
        BinaryMessenger.Reply reply = super.start(workflowId);
        assertTrue(screens.tap("Continue"));
        return reply;
    }

    @Test
    public void aSelfieWithoutAFaceIsRefusedAndTheFaceIsTakenAndAnalysed() throws Exception {
        // The front camera films a blank wall first.
        System.setProperty("didit.camera.frames.front", "../start/examples/wall.png");
        BinaryMessenger.Reply reply = start("wf-liveness");
        assertTrue(screens.texts().contains("Take a selfie"));
        assertTrue(screens.tap("Continue"));
        // The shutter: a plain circle at the bottom of the camera screen, pressed where it shows.
        assertTrue(screens.touch(SHUTTER_X, SHUTTER_Y));
        assertTrue(screens.texts().contains("No face detected"));
        System.setProperty("didit.camera.frames.front", "../start/examples/face.png");
        assertTrue(screens.tap("Try again"));
        assertTrue(screens.touch(SHUTTER_X, SHUTTER_Y));
        VerificationServer.Session session = server.session(DiditSdk.INSTANCE.getSessionToken());
        assertEquals("Approved", session.stepStatus.get("LIVENESS"));
        // The done screen names the app, as the workflow's white-label settings give it.
        assertTrue(screens.texts().contains("Eltaro has confirmed your identity."));
        assertTrue(screens.tap("Back to Eltaro"));
        dart.settle(reply);
        assertEquals("success", reply.outcome);
    }

    @Test
    public void ageEstimationShowsItsOwnIntro() throws Exception {
        start("wf-age");
        assertTrue(screens.texts().contains("Age estimation"));
        assertTrue(screens.texts().contains("Take a selfie so we can estimate your age."));
    }

    private static final float SHUTTER_X = 195;
    private static final float SHUTTER_Y = 776;
}
