/*
 * Start tests for the NFC step, built on StartTestBase with the ChipIsoDep shadow, so that a chip
 * object set by the test answers the reader. Each test starts a workflow, moves to the chip
 * screen, and holds a chip by dispatching a mock ISO-DEP tag. Results are read from the fake
 * server's NFC step status and, on success, from the start call's reply once the user goes back to
 * the app.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.eltaro.cloudmining.start.ChipIsoDep;

import java.io.File;

import me.didit.chip.Chip;
import me.didit.chip.MyNumberCardChip;
import me.didit.chip.PassportChip;
import me.didit.sdk.DiditSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

import unnamed.BinaryMessenger;

/** The NFC step from the app's start: a passport's chip and a My Number card held to the phone. */
@Config(sdk = 35, shadows = ChipIsoDep.class)
public class ChipStepStartTest extends StartTestBase {
    private static final File FACE = new File("../start/examples/face.png");

    @Before
    public void nfc() {
        // The device has NFC, switched on.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(dart.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(dart.activity)).setEnabled(true);
    }

    @After
    public void letGo() {
        // held is static, so it is cleared after each test to keep one test's chip out of the
        // next.
        ChipIsoDep.held = null;
    }

    /** Starts the workflow and goes on past its welcome screen. */
    @Override
    protected BinaryMessenger.Reply start(String workflowId) throws Exception {
        BinaryMessenger.Reply reply = super.start(workflowId);
        assertTrue(screens.tap("Continue"));
        return reply;
    }

    private void hold(Chip chip) {
        ChipIsoDep.held = chip;
        // The mock tag offers only ISO-DEP, with one empty extras bundle for that technology.
        Tag tag = Tag.createMockTag(new byte[] {4, 2, 0, 1}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
        shadowOf(NfcAdapter.getDefaultAdapter(dart.activity)).dispatchTagDiscovered(tag);
        // Settling lets the read and its server calls finish before the test checks screens or
        // step status.
        screens.settle();
    }

    private String step() {
        // The step status is looked up on the fake server under the current session token.
        return server.session(DiditSdk.INSTANCE.getSessionToken()).stepStatus.get("NFC");
    }

    @Test
    public void aPassportChipIsReadWithTheMrzOfItsPassport() throws Exception {
        BinaryMessenger.Reply reply = start("wf-passport");
        assertTrue(screens.tap(SCAN));
        // Only the first argument differs from the refused case below, and that difference alone
        // decides whether the chip opens.
        hold(new PassportChip("L898902C3", "740812", "120415", FACE));
        assertEquals("Approved", step());
        assertTrue(screens.tap("Back to Eltaro"));
        dart.settle(reply);
        assertEquals("success", reply.outcome);
    }

    @Test
    public void aPassportChipRefusesAnotherPassportsMrz() throws Exception {
        start("wf-passport");
        assertTrue(screens.tap(SCAN));
        hold(new PassportChip("X12345678", "740812", "120415", FACE));
        // A chip that refuses the MRZ shows an error and leaves the NFC step unapproved.
        assertTrue(screens.texts().contains("Chip could not be opened"));
        assertFalse("Approved".equals(step()));
    }

    @Test
    public void aMyNumberCardIsReadWithItsPins() throws Exception {
        BinaryMessenger.Reply reply = start("wf-jpki");
        enterPins("1234", "SIGN1234");
        // The card is made with the same PIN pair that was typed in, so both PINs verify.
        hold(new MyNumberCardChip("1234", "SIGN1234"));
        assertEquals("Approved", step());
        assertTrue(screens.tap("Back to Eltaro"));
        dart.settle(reply);
        assertEquals("success", reply.outcome);
    }

    @Test
    public void aWrongPinIsRefusedWithTheTriesLeft() throws Exception {
        start("wf-jpki");
        // The card, held first with the PIN right, keeps its tries but nothing verified for the next hold.
        MyNumberCardChip card = new MyNumberCardChip("1234", "SIGN1234");
        // On the first hold the signature PIN is wrong. The user then retypes both PINs with the
        // first one wrong and holds the same card again.
        enterPins("1234", "SIGN0000");
        hold(card);
        assertTrue(screens.type("PIN", "4321"));
        assertTrue(screens.type("Signature PIN", "SIGN1234"));
        assertTrue(screens.tap("Read card"));
        hold(card);
        // The screen texts serve as the failure message, so a missing "2 tries" shows what the
        // screen said instead.
        assertTrue(screens.texts().toString(), screens.texts().stream().anyMatch(t -> t.contains("2 tries")));
        assertFalse("Approved".equals(step()));
    }

    /**
     * Goes past the intro screen, fills both PIN fields and asks to read the card, all before any
     * chip is held.
     */
    private void enterPins(String pin, String signaturePin) {
        assertTrue(screens.tap("Continue"));
        assertTrue(screens.type("PIN", pin));
        assertTrue(screens.type("Signature PIN", signaturePin));
        assertTrue(screens.tap("Read card"));
    }

    /**
     * The label of the chip screen's button, used by the passport tests.
     */
    private static final String SCAN = "Read chip";
}
