/*
 * Drives the questionnaire, geolocation and signature workflows through the SDK's screens. It
 * checks both what the screens show and what the VerificationServer recorded for the session. Each
 * test starts with the inherited Dart start call and then taps past the welcome screen. Session
 * lookups use the token the SDK holds after that start, so they only make sense once start has
 * run. Tests that finish a flow end with answered(reply), which settles the pending Dart reply and
 * reads its type.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltaro.cloudmining.start.DartPlayer;

import me.didit.sdk.DiditSdk;
import me.didit.server.VerificationServer;

import org.junit.After;
import org.junit.Test;

import unnamed.BinaryMessenger;

/** The questionnaire, location and signature steps, as the Dart side starts them. */
public class FormStepsStartTest extends StartTestBase {
    @After
    @Override
    public void stop() {
        super.stop();
        // What the screen does once the server is gone runs in this test, not in the next one.
        screens.settle();
    }

    /** Starts the workflow and goes on past its welcome screen. */
    @Override
    protected BinaryMessenger.Reply start(String workflowId) throws Exception {
        // The reply goes back to the test as is, so a test that finishes the flow can settle and
        // read it later through answered.
        BinaryMessenger.Reply reply = super.start(workflowId);
        assertTrue(screens.tap("Continue"));
        return reply;
    }

    /**
     * Looked up again at each call rather than cached, by the token the SDK holds for the running
     * verification, so assertions see what the server has recorded up to that point.
     */
    private VerificationServer.Session session() {
        return server.session(DiditSdk.INSTANCE.getSessionToken());
    }

    @Test
    public void aFilledQuestionnaireIsSubmittedAndTheFlowMovesOn() throws Exception {
        start("wf-form");
        assertTrue(screens.type("Short answer", "Alice Smith"));
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.tap("employed"));
        assertTrue(screens.tap("Submit"));
        // The server stores each answer under the question's id as a JSON text with a single value
        // key, so the assertion compares the exact serialized string.
        assertEquals("{\"value\":\"Alice Smith\"}", session().answers.get("name"));
        assertEquals("{\"value\":\"employed\"}", session().answers.get("job"));
        assertTrue(screens.texts().contains("Email address"));
    }

    @Test
    public void aRequiredFieldLeftEmptyHoldsTheSection() throws Exception {
        start("wf-form");
        // Continue with the required short answer still empty keeps the first section in place:
        // the next section's option never shows and nothing reaches the server.
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.texts().contains("Full name is required"));
        assertFalse(screens.texts().contains("employed"));
        assertTrue(session().answers.isEmpty());
    }

    /**
     * Sets the device position, taps Share and grants the runtime permission; answerPermissions
     * reports whether a request was waiting, and only then is there a result to settle.
     */
    private void share(double latitude, double longitude) {
        screens.place(latitude, longitude, 20f);
        assertTrue(screens.tap("Share"));
        if (DartPlayer.answerPermissions(screens.shown, true)) {
            screens.settle();
        }
    }

    @Test
    public void aPositionInsideTheAreaIsVerified() throws Exception {
        BinaryMessenger.Reply reply = start("wf-location");
        // These coordinates fall inside the area the server holds for wf-location, so the step is
        // approved and the flow can be finished.
        share(40.4168, -3.7038);
        assertTrue(screens.texts().contains("Location confirmed"));
        assertEquals("Approved", session().stepStatus.get("GEOLOCATION"));
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.tap("Back to Eltaro"));
        assertEquals("completed", answered(reply));
    }

    @Test
    public void aPermissionGrantedInTheSettingsIsSeenOnComingBack() throws Exception {
        start("wf-location");
        screens.place(40.4168, -3.7038, 20f);
        assertTrue(screens.tap("Share"));
        // The first request is denied; after settling, the screen offers the route through the
        // system settings.
        assertTrue(DartPlayer.answerPermissions(screens.shown, false));
        screens.settle();
        assertTrue(screens.tap("Open settings"));
        // Both location permissions are granted as if from the settings, so Try again finds them
        // held and the position goes through without a new request.
        screens.grantInSettings(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(screens.tap("Try again"));
        assertTrue(screens.texts().contains("Location confirmed"));
    }

    @Test
    public void aPositionOutsideTheAreaIsRefused() throws Exception {
        start("wf-location");
        // A position outside the area records one attempt; Check again from the refusal then leads
        // the server to mark the step Declined.
        share(48.8566, 2.3522);
        assertTrue(screens.texts().contains("You're outside the verification area"));
        assertEquals(1, session().geolocationAttempts);
        assertTrue(screens.tap("Check again"));
        assertEquals("Declined", session().stepStatus.get("GEOLOCATION"));
    }

    @Test
    public void documentsAreSignedByNameWithAnAdoptedSignature() throws Exception {
        BinaryMessenger.Reply reply = start("wf-sign-mandate");
        assertTrue(screens.tap("Sign"));
        // The first Adopt and sign opens the adoption sheet instead of signing; choosing Type and
        // adopting there sets the signature used for every document.
        assertTrue(screens.tap("Adopt and sign"));
        assertTrue(screens.texts().contains("Adopt your signature"));
        assertTrue(screens.tap("Type"));
        assertTrue(screens.tap("Adopt and sign"));
        assertTrue(screens.tap("Next"));
        assertTrue(screens.type("Full name", "Alice Smith"));
        assertTrue(screens.tap("I agree to sign these documents electronically."));
        assertTrue(screens.tap("Sign"));
        assertTrue(screens.texts().contains("Documents signed"));
        // The server keeps the text typed in the Full name field as the signer's name.
        assertEquals("Alice Smith", session().signedName);
        assertTrue(screens.tap("Next"));
        assertTrue(screens.tap("Back to Eltaro"));
        assertEquals("completed", answered(reply));
    }

    @Test
    public void aDocumentIsSignedWithTheCodeTheServerSent() throws Exception {
        BinaryMessenger.Reply reply = start("wf-sign-code");
        assertTrue(screens.tap("Sign"));
        // The unread schedule's box and Agree are enabled once it is scrolled to its end.
        assertTrue(screens.scroll("Page 1"));
        assertTrue(screens.tap("I have read and agree to this document"));
        assertTrue(screens.tap("Agree"));
        assertTrue(screens.tap("Resend code"));
        // Resending uses up one of the server's code sends for the signature, leaving one.
        assertEquals(1, (int) session().attemptsLeft.get("SIGNATURE_SENDS"));
        String code = server.sentCode(DiditSdk.INSTANCE.getSessionToken(), "SIGNATURE");
        // Chooses a code sure to differ from the real one: if the server sent 000000 the wrong
        // code is 111111, otherwise it is 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The code field starts empty, so it is found by its empty text; the next type call finds
        // it by the wrong code it then holds.
        assertTrue(screens.type("", wrong));
        assertTrue(screens.tap("Sign"));
        // A wrong code keeps the signature at its code stage and costs a try, leaving two.
        assertEquals("code", session().signatureStage);
        assertTrue(screens.texts().contains("The code is not correct. 2 tries left."));
        assertTrue(screens.type(wrong, code));
        assertTrue(screens.tap("Sign"));
        assertEquals("signed", session().signatureStage);
        assertTrue(screens.texts().contains("Documents signed"));
        assertTrue(screens.tap("Next"));
        assertTrue(screens.tap("Back to Eltaro"));
        assertEquals("completed", answered(reply));
    }
}
