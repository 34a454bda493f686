/*
 * Gives each start test a fresh VerificationServer and points the SDK's base URL at it. It then
 * launches the main activity through DartPlayer and wraps it in Screens. The fixed 390 by 844 dp
 * size and native graphics give the touch points and pixel reads in subclasses a fixed layout to
 * rely on. start sends the Dart start call, and answered reads the flow's outcome once it ends.
 */
package com.eltaro.cloudmining;

import com.eltaro.cloudmining.start.DartPlayer;
import com.eltaro.cloudmining.start.Screens;

import java.util.Map;

import me.didit.sdk.core.network.ApiConfig;
import me.didit.server.VerificationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BinaryMessenger;

/** The start tests' setup: the app started with the SDK pointed at the verification server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w390dp-h844dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class StartTestBase {
    protected VerificationServer server;
    protected DartPlayer dart;
    protected Screens screens;

    @Before
    public void launch() throws Exception {
        server = VerificationServer.start();
        // Set before the launch, so the SDK's first requests already go to this test's server.
        ApiConfig.INSTANCE.setDebugBaseUrlOverride(server.baseUrl());
        dart = DartPlayer.launch(null, null);
        screens = new Screens(dart);
    }

    @After
    public void stop() {
        server.close();
    }

    protected BinaryMessenger.Reply start(String workflowId) throws Exception {
        // Starts the given workflow and runs the activity that started, so screens can read it;
        // the reply is returned for answered to read later.
        BinaryMessenger.Reply reply = dart.call("sdk_flutter", "startVerificationWithWorkflow",
                Map.of("workflowId", workflowId, "vendorData", "alice"));
        screens.runStarted();
        return reply;
    }

    protected Object answered(BinaryMessenger.Reply reply) {
        // Settles the reply, requires success and returns the result map's type, such as
        // completed, cancelled or failed.
        dart.settle(reply);
        return ((Map<?, ?>) MainActivityStartTest.success(reply)).get("type");
    }
}
