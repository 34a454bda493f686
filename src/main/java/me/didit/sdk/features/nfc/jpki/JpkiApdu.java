package me.didit.sdk.features.nfc.jpki;

import java.util.Arrays;

import unnamed.EnterManuallyClick;
import unnamed.am;

/** APDU builders for the JPKI applet. */
public final class JpkiApdu {

    /** The largest length a single READ BINARY may ask for. */
    public static final int MAX_READ = 0x0100;

    public static final JpkiApdu INSTANCE = new JpkiApdu();

    private JpkiApdu() {
    }

    // SELECT the applet by its AID.
    public static byte[] selectApplet() {
        byte[] command = am.A(new byte[]{0x00, (byte) 0xA4, 0x04, 0x0C, (byte) APPLET_ID.length}, APPLET_ID);
        return command;
    }

    /** SELECT a file by its id (for a certificate or PIN EF). */
    public static byte[] selectFile(int fileId) {
        return new byte[]{0x00, (byte) 0xA4, 0x02, 0x0C, 0x02, (byte) (fileId >> 8), (byte) fileId};
    }

    /** READ BINARY from the current file: `offset` is 15-bit, `length` is 1..256. */
    public static byte[] readBinary(int offset, int length) {
        if (offset >= 0 && offset < 0x8000 && 1 <= length && length < 257) {
            return new byte[]{0x00, (byte) 0xB0, (byte) (offset >> 8), (byte) offset, (byte) length};
        }
        EnterManuallyClick.fail("Failed requirement.");
        return null;
    }

    // VERIFY the given PIN bytes against the selected PIN file.
    public static byte[] verify(byte[] PIN) {
        byte[] command = am.A(new byte[]{0x00, 0x20, 0x00, (byte) 0x80, (byte) PIN.length}, PIN);
        return command;
    }

    // GET RESPONSE for data the card has queued.
    public static byte[] getResponse(int length) {
        return new byte[]{0x00, (byte) 0xC0, 0x00, 0x00, (byte) length};
    }

    // Reads the remaining PIN tries.
    public static byte[] pinStatus() {
        return new byte[]{0x00, 0x20, 0x00, (byte) 0x80};
    }

    public static byte[] getAPPLET_ID() {
        return APPLET_ID;
    }

    public static byte[] computeSignature(byte[] data) {
        byte[] command = am.A(new byte[]{(byte) 0x80, 0x2A, 0x00, (byte) 0x80, (byte) data.length}, data);
        int length = command.length;
        // Append a trailing zero byte.
        byte[] withTrailer = Arrays.copyOf(command, length + 1);
        withTrailer[length] = 0;
        return withTrailer;
    }

    /** The AID of the JPKI applet. */
    private static final byte[] APPLET_ID = {(byte) 0xD3, (byte) 0x92, (byte) 0xF0, 0x00, 0x26, 0x01, 0x00, 0x00, 0x00, 0x01};
}
