/*
 * Runs whole verification workflows from the Dart start call through the SDK's screens against the
 * test's VerificationServer. They cover the done, exit, error and unsupported-step paths, document
 * scanning, a session created over HTTP, the language selector, and bank and company verification.
 * Most tests end by tapping the final button and reading the reply's type through answered:
 * completed, cancelled or failed, depending on the path. Camera tests set the frames system
 * property and the camera feature before starting and clear the property in finally, since a
 * system property outlives the test.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.eltaro.cloudmining.start.DartPlayer;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import me.didit.sdk.Configuration;
import me.didit.sdk.DiditSdk;
import me.didit.server.VerificationServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BinaryMessenger;

/** The verification flow from the app's start, as the Dart side starts it. */
public class VerificationFlowStartTest extends StartTestBase {
    @Test
    public void aFinishedSessionShowsTheDoneScreenAndFinishingAnswersCompleted() throws Exception {
        // wf-done opens straight on the in-review done screen, and leaving it answers completed.
        BinaryMessenger.Reply reply = start("wf-done");
        assertTrue(screens.texts().contains("Verification in review"));
        assertTrue(screens.tap("Back to Eltaro"));
        assertEquals("completed", answered(reply));
    }

    @Test
    public void leavingThroughTheExitConfirmationAnswersCancelled() throws Exception {
        BinaryMessenger.Reply reply = start("wf-contact");
        assertTrue(screens.tap("How we use your data for Eltaro"));
        assertTrue(screens.texts().stream().anyMatch(t -> t.startsWith("Your phone number and your email")));
        // The first back closes the privacy sheet and the second asks whether to leave the
        // verification.
        screens.back();
        screens.back();
        assertTrue(screens.texts().contains("Exit verification?"));
        assertTrue(screens.tap("Exit"));
        assertEquals("cancelled", answered(reply));
    }

    @Test
    public void aServerErrorShowsTheErrorScreenAndRetryFetchesAgain() throws Exception {
        // The port is kept so the server can come back at the base URL the SDK already uses;
        // closing it first makes the start fail.
        int port = URI.create(server.baseUrl()).getPort();
        server.close();
        start("wf-contact");
        assertTrue(screens.texts().contains("Could not start"));
        // The restart loads the workflows file from this path on the old port, so Try again
        // reaches a running server.
        server = VerificationServer.start(Paths.get("../stubs/me/didit/server/workflows.json"), port);
        assertTrue(screens.tap("Try again"));
        assertTrue(screens.texts().contains("Verify your identity"));
    }

    @Test
    public void aStepTheFlowDoesNotKnowShowsTheUnsupportedScreen() throws Exception {
        // wf-new holds a step the flow has no screen for; closing that screen answers failed.
        BinaryMessenger.Reply reply = start("wf-new");
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.texts().contains("This step is not supported"));
        assertTrue(screens.tap("Close"));
        assertEquals("failed", answered(reply));
    }

    @Test
    public void aDocumentScanWithoutTheDetectionLibraryTakesTheManualShutter() throws Exception {
        // The device's cameras film a plain card; the native detection library is not on this machine.
        System.setProperty("didit.camera.frames", "../start/examples/id-card.png");
        shadowOf(dart.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        try {
            BinaryMessenger.Reply reply = start("wf-scan");
            assertTrue(screens.tap("Continue"));
            assertTrue(screens.tap("Continue"));
            // The camera permission is granted so the preview can start and show the example card.
            assertTrue(DartPlayer.answerPermissions(screens.shown, true));
            screens.settle();
            // The guide frame is cut out of the dimmed preview: the card shows brighter inside it
            // (its lower right) than the preview above it.
            android.view.View root = screens.shown.getWindow().getDecorView();
            // The window is drawn into a bitmap at the fixed test size; at x 345 the pixel at y
            // 500 lies inside the guide frame and the one at y 250 above it, and the red channel
            // inside must exceed the one above by more than 60.
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(shot));
            assertTrue(android.graphics.Color.red(shot.getPixel(345, 500)) > android.graphics.Color.red(shot.getPixel(345, 250)) + 60);
            // The shutter shows at once only in manual mode; with no video encoder here the second
            // shot goes on photo-only.
            assertTrue(screens.tap("Take a photo"));
            assertTrue(screens.tap("Take a photo"));
            // The back side takes the same two shots as the front, and then the flow reaches its
            // done screen.
            assertTrue(screens.tap("Photograph the back"));
            assertTrue(screens.tap("Take a photo"));
            assertTrue(screens.tap("Take a photo"));
            assertTrue(screens.tap("Back to Eltaro"));
            assertEquals("completed", answered(reply));
        } finally {
            System.clearProperty("didit.camera.frames");
        }
    }

    @Test
    public void theDocumentStepsCameraCardSpeaksOfNoSelfie() throws Exception {
        System.setProperty("didit.camera.frames", "../start/examples/id-card.png");
        shadowOf(dart.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        try {
            start("wf-scan");
            assertTrue(screens.tap("Continue"));
            assertTrue(screens.tap("Continue"));
            // The user denies the camera.
            assertTrue(DartPlayer.answerPermissions(screens.shown, false));
            screens.settle();
            List<String> texts = screens.texts();
            assertTrue(texts.contains("Camera access needed"));
            // The card must not mention a selfie in any of its texts, since this step only scans a
            // document.
            assertTrue(texts.stream().noneMatch(text -> text.contains("selfie")));
        } finally {
            System.clearProperty("didit.camera.frames");
        }
    }

    @Test
    public void aSessionAReviewerSentBackShowsWhatToRedoThenThatStep() throws Exception {
        // The host's backend creates the session and hands the app its token.
        HttpResponse<String> created = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/v1/session/"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"workflow_id\": \"wf-resubmit\", \"vendor_data\": \"bob\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
        // A POST to /v1/session/ answers with JSON holding session_token, which startVerification
        // takes in place of a workflow id.
        String token = new org.json.JSONObject(created.body()).getString("session_token");
        dart.call("sdk_flutter", "startVerification", Map.of("sessionToken", token));
        screens.runStarted();
        // The resubmit workflow opens on a screen naming the one step to redo, and Continue leads
        // into that step, which offers to send a code.
        assertTrue(screens.texts().contains("Redo 1 step"));
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.texts().contains("Send code"));
    }

    @Test
    public void switchingTheLanguageChangesTheTexts() throws Exception {
        // The pill shows only when the start call's configuration asks for the selector.
        dart.call("sdk_flutter", "startVerificationWithWorkflow", Map.of("workflowId", "wf-contact",
                "vendorData", "alice", "configuration", Map.of("showLanguageSelector", true)));
        screens.runStarted();
        // The pill reads EN until Spanish is picked and then ES, and the flow's texts switch with
        // it.
        assertTrue(screens.tap("EN"));
        assertTrue(screens.tap("Español"));
        List<String> texts = screens.texts();
        assertTrue(texts.contains("Verifica tu identidad"));
        assertTrue(texts.contains("ES"));
        String shown = String.join("\n", texts);
        assertTrue(shown.contains("Cómo usamos tus datos para"));
        assertTrue(shown.contains("Tus datos se tratan como indica la política de privacidad."));
        assertTrue(texts.contains("Protegido por Didit"));
        // The SDK keeps a configuration until it is given another.
        DiditSdk.INSTANCE.initialize(dart.activity, Configuration.Companion.getDEFAULT());
    }

    // Bank verification and KYB.

    @Test
    public void aBankAccountIsVerifiedAtItsBank() throws Exception {
        BinaryMessenger.Reply reply = start("wf-bank");
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.tap("Banco Central"));
        assertTrue(screens.tap("Continue to Banco Central"));
        assertTrue(screens.type("Username", "alice"));
        assertTrue(screens.type("Password", "sol-2024"));
        // Signing in at the bank's page with these credentials verifies the account on the server.
        assertTrue(screens.tap("Sign in"));
        assertTrue(screens.texts().contains("Account verified"));
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.tap("Back to Eltaro"));
        assertEquals("completed", answered(reply));
    }

    @Test
    public void wrongMicrodepositAmountsAreRefused() throws Exception {
        start("wf-bank");
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.tap("I don't want to connect my bank"));
        assertTrue(screens.tap("Small deposits"));
        assertTrue(screens.type("Account number", "ES91 2100 0418 4502 0005 1332"));
        assertTrue(screens.tap("Send deposits"));
        // Amounts other than the deposits the server made are refused, and one attempt is spent,
        // leaving two.
        assertTrue(screens.type("First amount", "0.12"));
        assertTrue(screens.type("Second amount", "0.45"));
        assertTrue(screens.tap("Confirm amounts"));
        assertTrue(screens.texts().contains("Incorrect amounts. Attempts left: 2."));
    }

    /** Picks the plain card image in the photo picker the screen opened. */
    private void pickPhoto() {
        // Takes the activity the screen started for a result and answers it with the card image's
        // file URI, then settles so the screen takes in the photo.
        ShadowActivity.IntentForResult picker = shadowOf(screens.shown).getNextStartedActivityForResult();
        shadowOf(screens.shown).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("../start/examples/id-card.png"))));
        screens.settle();
    }

    /**
     * Types the name, switches the country to the United Kingdom and runs the search.
     */
    private void search(String name) {
        assertTrue(screens.type("Company name", name));
        assertTrue(screens.tap("Change"));
        assertTrue(screens.tap("United Kingdom"));
        assertTrue(screens.tap("Search"));
    }

    @Test
    public void aCompanyIsFoundConfirmedDocumentedAndItsKeyPeopleEntered() throws Exception {
        BinaryMessenger.Reply reply = start("wf-kyb");
        assertTrue(screens.texts().contains("Takes about 3 minutes. Have your company documents ready."));
        assertTrue(screens.tap("Continue"));
        search("Acme Widgets");
        assertTrue(screens.tap("Acme Widgets Ltd"));
        assertTrue(screens.tap("Select company"));
        assertTrue(screens.tap("Confirm"));
        // Two document groups are filled in turn, each with the same card image picked through the
        // photo picker.
        for (int group = 0; group < 2; group++) {
            assertTrue(screens.tap("Add"));
            assertTrue(screens.tap("Upload document"));
            assertTrue(screens.tap("Choose photo"));
            pickPhoto();
            assertTrue(screens.tap("Upload"));
            // Each upload is filed under the group it was sent for (the first under the last group).
            assertFalse(screens.texts().stream().anyMatch(t -> t.startsWith("This document doesn't match")));
        }
        // The last group moves the session on to the key people.
        assertTrue(screens.tap("+ Add representative"));
        assertTrue(screens.type("Full name", "Jane Roe"));
        assertTrue(screens.type("Email", "jane@acme.example"));
        assertTrue(screens.tap("Save"));
        assertTrue(screens.texts().contains("Jane Roe"));
        // Without an owner, Continue waits for the box "No ultimate beneficial owner identified".
        assertTrue(screens.touch(44, 214));
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.texts().contains("You're verified"));
        assertTrue(screens.tap("Back to Eltaro"));
        assertEquals("completed", answered(reply));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        start("wf-kyb");
        assertTrue(screens.tap("Continue"));
        // The server has no company for this name, so the search comes back empty.
        search("Zenith");
        assertTrue(screens.texts().contains("No companies found"));
    }
}
