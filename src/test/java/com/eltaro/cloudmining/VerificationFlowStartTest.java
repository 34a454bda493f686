package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltaro.cloudmining.start.DartPlayer;
import com.eltaro.cloudmining.start.Screens;

import java.net.URI;
import java.nio.file.Paths;
import java.util.Map;

import me.didit.sdk.core.network.ApiConfig;
import me.didit.server.VerificationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BinaryMessenger;

/** Issue #6: the verification flow from the app's start, as the Dart side starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VerificationFlowStartTest {
    private VerificationServer server;
    private DartPlayer dart;
    private Screens screens;

    @Before
    public void launch() throws Exception {
        server = VerificationServer.start();
        ApiConfig.INSTANCE.setDebugBaseUrlOverride(server.baseUrl());
        dart = DartPlayer.launch(null, null);
        screens = new Screens(dart);
    }

    @After
    public void stop() {
        server.close();
    }

    private BinaryMessenger.Reply start(String workflowId) throws Exception {
        BinaryMessenger.Reply reply = dart.call("sdk_flutter", "startVerificationWithWorkflow",
                Map.of("workflowId", workflowId, "vendorData", "alice"));
        screens.runStarted();
        return reply;
    }

    private Object answered(BinaryMessenger.Reply reply) {
        dart.settle(reply);
        return ((Map<?, ?>) MainActivityStartTest.success(reply)).get("type");
    }

    @Test
    public void aFinishedSessionShowsTheDoneScreenAndFinishingAnswersCompleted() throws Exception {
        BinaryMessenger.Reply reply = start("wf-done");
        assertTrue(screens.texts().contains("Verification in review"));
        assertTrue(screens.tap("Continue"));
        assertEquals("completed", answered(reply));
    }

    @Test
    public void leavingThroughTheExitConfirmationAnswersCancelled() throws Exception {
        BinaryMessenger.Reply reply = start("wf-contact");
        screens.back();
        assertTrue(screens.texts().contains("Exit verification?"));
        assertTrue(screens.tap("Exit"));
        assertEquals("cancelled", answered(reply));
    }

    @Test
    public void aServerErrorShowsTheErrorScreenAndRetryFetchesAgain() throws Exception {
        int port = URI.create(server.baseUrl()).getPort();
        server.close();
        start("wf-contact");
        assertTrue(screens.texts().contains("Could not start"));
        server = VerificationServer.start(Paths.get("../stubs/me/didit/server/workflows.json"), port);
        assertTrue(screens.tap("Try again"));
        assertTrue(screens.texts().contains("Verify your identity"));
    }
}
