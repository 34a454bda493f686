/*
 * Start tests that walk the document workflows screen by screen. Each test starts a workflow by
 * id, taps through labels and picks example files into the picker the SDK opened. It then either
 * reads the status in the start call's answer after going back to the app, or checks the screen
 * and the server's current step when the flow must stay put. The helpers assert every tap and
 * pick, so a missing label or picker fails at that step.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltaro.cloudmining.start.Picker;

import java.io.File;
import java.util.Map;

import me.didit.sdk.DiditSdk;

import org.junit.Test;

import unnamed.BinaryMessenger;

/** The document step's uploads, consent, proof of address, document AI and sandbox, as the Dart side starts them. */
public class DocumentStepsStartTest extends StartTestBase {
    /** The user picks a file of start/examples in the picker the SDK opened. */
    private void pick(String name) {
        // The assert fails the test if the pick did not happen; settle then lets the upload run.
        assertTrue(Picker.pick(screens.shown, new File("../start/examples/" + name), null));
        screens.settle();
    }

    private void tap(String... texts) {
        for (String text : texts) {
            // The label is the assert message, so it names which tap in a sequence failed.
            assertTrue(text, screens.tap(text));
        }
    }

    private Object status(BinaryMessenger.Reply reply) {
        // The reply must be settled before it is read. The answer's type must be completed, and
        // its status is the session decision, such as Approved or Declined.
        dart.settle(reply);
        Map<?, ?> answer = (Map<?, ?>) MainActivityStartTest.success(reply);
        assertEquals("completed", answer.get("type"));
        return answer.get("status");
    }

    /**
     * The front and the back each go through Upload a file, the chosen source and Confirm, using
     * the same picture for both sides.
     */
    private void uploadBothSides(String how) {
        tap("Upload a file", how);
        pick("id-card.png");
        tap("Confirm", "Upload a file", how);
        pick("id-card.png");
        tap("Confirm");
    }

    @Test
    public void anIdUploadedFromFilesIsApproved() throws Exception {
        BinaryMessenger.Reply reply = start("wf-id");
        tap("Continue");
        uploadBothSides("File");
        // The final screen's text is checked before leaving, then the reply's status.
        assertTrue(screens.texts().contains("You're verified"));
        tap("Back to Eltaro");
        assertEquals("Approved", status(reply));
    }

    @Test
    public void consentIsGivenBeforeTheDocument() throws Exception {
        BinaryMessenger.Reply reply = start("wf-consent");
        tap("Continue");
        assertTrue(screens.texts().contains("Biometric data consent"));
        // Agree is disabled until the box is ticked: the tap does nothing.
        tap("Agree and continue");
        // No consent is recorded after the disabled tap. Ticking the box and agreeing records the
        // decision as given.
        assertTrue(server.session(DiditSdk.INSTANCE.getSessionToken()).biometricConsent.isEmpty());
        tap("I agree that Eltaro may process my biometric data.", "Agree and continue");
        assertEquals("given", server.session(DiditSdk.INSTANCE.getSessionToken()).biometricConsent.get("decision"));
        uploadBothSides("File");
        tap("Back to Eltaro");
        assertEquals("Approved", status(reply));
    }

    @Test
    public void anIdLookupFindsThePerson() throws Exception {
        BinaryMessenger.Reply reply = start("wf-lookup");
        tap("Continue", "Enter your details");
        // With this CPF the lookup approves. With the CPF in the next test the step stays on OCR
        // and offers a retry.
        assertTrue(screens.type("CPF", "52998224725"));
        assertTrue(screens.type("Full name", "Alice Example"));
        tap("Date of birth");
        assertTrue(screens.date(1990, 4, 12));
        tap("Continue", "Back to Eltaro");
        assertEquals("Approved", status(reply));
    }

    @Test
    public void aLookupThatFindsNothingOffersAnotherTry() throws Exception {
        start("wf-lookup");
        tap("Continue", "Enter your details");
        assertTrue(screens.type("CPF", "11144477735"));
        assertTrue(screens.type("Full name", "Alice Example"));
        tap("Date of birth");
        assertTrue(screens.date(1990, 4, 12));
        tap("Continue");
        assertTrue(screens.texts().contains("No match"));
        assertTrue(screens.texts().contains("Check and try again"));
        // The session is still on the OCR step, so the document stage was not passed.
        assertEquals("OCR", server.session(DiditSdk.INSTANCE.getSessionToken()).currentStep());
    }

    @Test
    public void twoDocumentsForTheDocumentCheck() throws Exception {
        BinaryMessenger.Reply reply = start("wf-docai");
        // The Invoice is added with Take a photo and the Payslip with Choose file, and each is
        // sent before the next one is added.
        tap("Continue", "Add Invoice", "Take a photo");
        pick("id-card.png");
        tap("Send", "Add Payslip", "Choose file");
        pick("payslip.pdf");
        tap("Send", "Back to Eltaro");
        assertEquals("Approved", status(reply));
    }

    @Test
    public void aFileTypeTheDocumentDoesNotAllowIsRejected() throws Exception {
        start("wf-docai");
        tap("Continue", "Add Invoice", "Take a photo");
        pick("id-card.png");
        tap("Send", "Add Payslip", "Choose file");
        // The payslip is asked for as a PDF; a picture goes out as a JPEG.
        pick("id-card.png");
        tap("Send");
        // The server's refusal shows on screen instead of moving on.
        assertTrue(screens.texts().contains("Wrong type of document"));
    }

    @Test
    public void aProofOfAddressIsRead() throws Exception {
        BinaryMessenger.Reply reply = start("wf-poa");
        // Spain shows first of the two countries; the user picks Portugal.
        tap("Continue", "Change", "Portugal", "Upload file");
        // A PDF is accepted for the proof of address after the country was changed.
        pick("utility-bill.pdf");
        tap("Send", "Back to Eltaro");
        assertEquals("Approved", status(reply));
    }

    @Test
    public void aSandboxOutcomeDecidesTheSession() throws Exception {
        BinaryMessenger.Reply reply = start("wf-sandbox");
        // Picks the Declined outcome and the Phone number flagged option before starting the test,
        // then runs the phone step so the session can finish.
        tap("Continue", "Declined", "Continue", "Phone number flagged", "Start test");
        assertTrue(screens.type("Phone number", "6502530000"));
        tap("Send code");
        // The code field has no label, so it is found by the empty label; the code is the one the
        // fake server sent for the PHONE step.
        assertTrue(screens.type("", server.sentCode(DiditSdk.INSTANCE.getSessionToken(), "PHONE")));
        tap("Back to Eltaro");
        // The reply carries the Declined status chosen in the sandbox.
        assertEquals("Declined", status(reply));
    }

    @Test
    public void aWalletSignInApprovedInTheAppPassesTheDocument() throws Exception {
        BinaryMessenger.Reply reply = start("wf-wallet");
        tap("Continue", "Use Smart-ID");
        assertTrue(screens.type("", "38001085718"));
        tap("Send");
        assertTrue(screens.texts().contains("Pick the code in Smart-ID"));
        // The fake server approves the pending wallet request. The two settles give the app two
        // rounds to pick up the answer and change the screen.
        assertTrue(server.answerWallet(DiditSdk.INSTANCE.getSessionToken(), true));
        screens.settle();
        screens.settle();
        tap("Back to Eltaro");
        assertEquals("Approved", status(reply));
    }

    @Test
    public void aWalletRequestRefusedInTheAppOffersAnotherTry() throws Exception {
        start("wf-wallet");
        tap("Continue", "Use Smart-ID");
        assertTrue(screens.type("", "38001085718"));
        tap("Send");
        // The request is refused here, so the flow offers a retry and stays on OCR.
        assertTrue(server.answerWallet(DiditSdk.INSTANCE.getSessionToken(), false));
        screens.settle();
        screens.settle();
        assertTrue(screens.texts().contains("Smart-ID cancelled"));
        assertTrue(screens.texts().contains("Try again"));
        assertEquals("OCR", server.session(DiditSdk.INSTANCE.getSessionToken()).currentStep());
    }

    @Test
    public void aWalletApprovedOnItsPageInTheBrowserPassesTheDocument() throws Exception {
        BinaryMessenger.Reply reply = start("wf-wallet");
        tap("Continue", "Use EU Digital Identity Wallet", "Open EU Digital Identity Wallet");
        // runStarted carries out the activity that was started to open the page; opened holds its
        // URL, which must be the server's wallet-sign-in page.
        screens.runStarted();
        assertTrue(screens.opened.startsWith(server.baseUrl() + "/wallet-sign-in/"));
        assertTrue(server.answerWallet(DiditSdk.INSTANCE.getSessionToken(), true));
        screens.settle();
        screens.settle();
        tap("Back to Eltaro");
        assertEquals("Approved", status(reply));
    }
}
