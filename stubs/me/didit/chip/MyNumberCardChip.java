// Stands for a Japanese My Number card's chip, read over NFC: its JPKI applet holds two RSA keys,
// each with a certificate and a PIN (the four-digit user authentication PIN, three tries; the
// signature password, five tries). SELECT picks the applet and its files, READ BINARY reads a
// certificate (the signature one only after its PIN), VERIFY checks a PIN or, without data, tells
// the tries left, and COMPUTE DIGITAL SIGNATURE signs a DigestInfo (PKCS#1 v1.5) with the selected
// key once its PIN was verified. The keys and certificates are made when the card is.
package me.didit.chip;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import net.sf.scuba.smartcards.CommandAPDU;

public final class MyNumberCardChip implements Chip {
    private static final byte[] APPLET = {(byte) 0xD3, (byte) 0x92, (byte) 0xF0, 0x00, 0x26, 0x01, 0x00, 0x00, 0x00, 0x01};

    /** One key of the card: its certificate, PIN and key files, and the PIN's state. */
    private static final class Slot {
        final int certificateFile;
        final int pinFile;
        final int keyFile;
        final KeyPair keys;
        final byte[] certificate;
        final byte[] pin;
        int triesLeft;
        boolean verified;

        Slot(int certificateFile, int pinFile, int keyFile, String subject, String pin, int tries) throws Exception {
            this.certificateFile = certificateFile;
            this.pinFile = pinFile;
            this.keyFile = keyFile;
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
            certificate = SelfSigned.certificate(subject, keys).getEncoded();
            this.pin = pin.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            triesLeft = tries;
        }
    }

    private final Slot authentication;
    private final Slot signature;
    private final Map<Integer, Slot> byFile = new HashMap<>();
    private boolean appletSelected;
    private int selected = -1;

    /** A card whose user authentication PIN and signature password are these. */
    public MyNumberCardChip(String authenticationPin, String signaturePassword) throws Exception {
        authentication = new Slot(0x0A, 0x18, 0x17, "C=JP, O=JPKI, CN=User Authentication", authenticationPin, 3);
        signature = new Slot(0x01, 0x1B, 0x1A, "C=JP, O=JPKI, CN=Digital Signature", signaturePassword, 5);
        for (Slot slot : new Slot[] {authentication, signature}) {
            byFile.put(slot.certificateFile, slot);
            byFile.put(slot.pinFile, slot);
            byFile.put(slot.keyFile, slot);
        }
    }

    @Override
    public synchronized byte[] transceive(byte[] bytes) {
        try {
            CommandAPDU command = new CommandAPDU(bytes);
            byte[] data = command.getData();
            switch (command.getINS()) {
                case 0xA4:
                    if (command.getP1() == 0x04) {
                        appletSelected = Arrays.equals(data, APPLET);
                        selected = -1;
                        // The reader's first command on each hold: out of the field the card lost
                        // what was verified, not its tries.
                        authentication.verified = signature.verified = false;
                        return status(appletSelected ? 0x9000 : 0x6A82);
                    }
                    int file = data.length == 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : -1;
                    if (!appletSelected || !byFile.containsKey(file)) return status(0x6A82);
                    selected = file;
                    return status(0x9000);
                case 0xB0:
                    return readBinary(((command.getP1() & 0x7F) << 8) | command.getP2(), command.getNe());
                case 0x20:
                    return verify(data);
                case 0x2A:
                    return sign(data);
                default:
                    return status(0x6D00);
            }
        } catch (Exception e) {
            return status(0x6F00);
        }
    }

    private byte[] readBinary(int offset, int length) {
        Slot slot = byFile.get(selected);
        if (slot == null || selected != slot.certificateFile) return status(0x6986);
        if (slot == signature && !slot.verified) return status(0x6982);
        if (offset > slot.certificate.length) return status(0x6B00);
        return answer(Arrays.copyOfRange(slot.certificate, offset, Math.min(slot.certificate.length, offset + length)));
    }

    private byte[] verify(byte[] pin) {
        Slot slot = byFile.get(selected);
        if (slot == null || selected != slot.pinFile) return status(0x6986);
        if (slot.triesLeft == 0) return status(0x6983);
        if (pin.length == 0) return status(slot.verified ? 0x9000 : 0x63C0 | slot.triesLeft);
        if (Arrays.equals(pin, slot.pin)) {
            slot.verified = true;
            return status(0x9000);
        }
        slot.verified = false;
        slot.triesLeft--;
        return status(slot.triesLeft == 0 ? 0x6983 : 0x63C0 | slot.triesLeft);
    }

    private byte[] sign(byte[] digestInfo) throws Exception {
        Slot slot = byFile.get(selected);
        if (slot == null || selected != slot.keyFile) return status(0x6986);
        if (!slot.verified) return status(0x6982);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, slot.keys.getPrivate());
        return answer(rsa.doFinal(digestInfo));
    }

    private static byte[] answer(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, 0, data.length);
        out.write(0x90);
        out.write(0x00);
        return out.toByteArray();
    }

    private static byte[] status(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }
}
