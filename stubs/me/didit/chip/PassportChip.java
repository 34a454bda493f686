// Stands for a passport's contactless chip (an ICAO 9303 eMRTD), which the phone reads over NFC:
// the passport applet with Basic Access Control, whose keys come from the passport's document
// number, birth and expiry dates (a reader that knows another MRZ is refused), then 3DES secure
// messaging over SELECT and READ BINARY of its files. The files are built by jmrtd: DG1 with the
// MRZ, DG2 with the holder's face image, and an SOD over their hashes signed by a document signer
// key the chip makes. EF.CardAccess is absent, so a reader falls back from PACE to BAC.
package me.didit.chip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

import net.sf.scuba.data.Gender;
import net.sf.scuba.smartcards.CommandAPDU;

import org.jmrtd.Util;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

public final class PassportChip implements Chip {
    private static final byte[] APPLET = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final int DG1 = 0x0101;
    private static final int DG2 = 0x0102;
    /**
     * Only DG1, DG2 and the SOD are held here; a real eMRTD also has EF.COM (011E), which this
     * chip answers as an absent file with 6A82.
     */
    private static final int SOD = 0x011D;

    private final Map<Integer, byte[]> files = new HashMap<>();
    private final SecretKey accessEnc;
    private final SecretKey accessMac;
    private final SecureRandom random = new SecureRandom();
    private boolean appletSelected;
    private byte[] challenge;
    /** The secure messaging session after BAC: its keys and send sequence counter. */
    private SecretKey sessionEnc;
    private SecretKey sessionMac;
    private long ssc;
    private byte[] selected;

    /** A passport with this MRZ (dates as YYMMDD) whose DG2 holds the face in the image file. */
    public PassportChip(String documentNumber, String birthDate, String expiryDate, File face) throws Exception {
        byte[] seed = Util.computeKeySeed(documentNumber, birthDate, expiryDate, "SHA-1", true);
        accessEnc = Util.deriveKey(seed, Util.ENC_MODE);
        accessMac = Util.deriveKey(seed, Util.MAC_MODE);

        // The document code, issuing state, nationality, holder's name and gender are fixed here;
        // only the document number and the two dates come from the caller, unlike a real passport,
        // whose MRZ is the holder's own.
        MRZInfo mrz = new MRZInfo("P<", "UTO", "HOLDER", "ALICE", documentNumber, "UTO", birthDate,
                Gender.UNSPECIFIED, expiryDate, "");
        byte[] dg1 = new DG1File(mrz).getEncoded();
        java.awt.image.BufferedImage image = ImageIO.read(face);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        FaceImageInfo faceImage = new FaceImageInfo(Gender.UNSPECIFIED, FaceImageInfo.EyeColor.UNSPECIFIED, 0,
                FaceImageInfo.HAIR_COLOR_UNSPECIFIED, 0, new int[3], new int[3], FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL,
                FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, FaceImageInfo.SOURCE_TYPE_STATIC_PHOTO_DIGITAL_CAM, 0, 0,
                new FaceImageInfo.FeaturePoint[0], image.getWidth(), image.getHeight(),
                new ByteArrayInputStream(jpeg.toByteArray()), jpeg.size(), FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
        byte[] dg2 = new DG2File(List.of(new FaceInfo(List.of(faceImage)))).getEncoded();

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair signer = generator.generateKeyPair();
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        Map<Integer, byte[]> hashes = new HashMap<>();
        hashes.put(1, sha256.digest(dg1));
        hashes.put(2, sha256.digest(dg2));
        // The document signer certificate is self-signed, not issued by a country signing CA as on
        // a real passport, so passive authentication against a CSCA list can't verify this SOD.
        SODFile sod = new SODFile("SHA-256", "SHA256withRSA", hashes, signer.getPrivate(),
                SelfSigned.certificate("C=UT, O=Utopia, CN=Document Signer", signer));
        files.put(DG1, dg1);
        files.put(DG2, dg2);
        files.put(SOD, sod.getEncoded());
    }

    @Override
    public synchronized byte[] transceive(byte[] bytes) {
        try {
            CommandAPDU command = new CommandAPDU(bytes);
            if (sessionMac != null && (command.getCLA() & 0x0C) == 0x0C) return secure(command);
            return plain(command);
        } catch (GeneralSecurityException | RuntimeException e) {
            return status(0x6F00);
        }
    }

    private byte[] plain(CommandAPDU command) throws GeneralSecurityException {
        byte[] data = command.getData();
        switch (command.getINS()) {
            case 0xA4:
                if (command.getP1() == 0x04) {
                    appletSelected = Arrays.equals(data, APPLET);
                    return status(appletSelected ? 0x9000 : 0x6A82);
                }
                // Before access control the files are closed; EF.CardAccess is not on this chip.
                return status(files.containsKey(fileId(data)) ? 0x6982 : 0x6A82);
            case 0x84:
                if (!appletSelected) return status(0x6985);
                challenge = new byte[8];
                random.nextBytes(challenge);
                return answer(challenge, 0x9000);
            case 0x82:
                return externalAuthenticate(data);
            default:
                return status(0x6D00);
        }
    }

    /** BAC's mutual authentication: the reader proves it knows the MRZ, and both derive session keys. */
    private byte[] externalAuthenticate(byte[] data) throws GeneralSecurityException {
        if (challenge == null || data.length != 40) return status(0x6985);
        byte[] encrypted = Arrays.copyOfRange(data, 0, 32);
        byte[] s = cipher(Cipher.DECRYPT_MODE, accessEnc, encrypted);
        if (!Arrays.equals(mac(accessMac, Util.pad(encrypted, 8)), Arrays.copyOfRange(data, 32, 40))
                || !Arrays.equals(Arrays.copyOfRange(s, 8, 16), challenge)) {
            challenge = null;
            return status(0x6300);
        }
        byte[] readerNonce = Arrays.copyOfRange(s, 0, 8);
        byte[] readerKey = Arrays.copyOfRange(s, 16, 32);
        byte[] chipKey = new byte[16];
        random.nextBytes(chipKey);
        byte[] r = concat(challenge, readerNonce, chipKey);
        byte[] answer = cipher(Cipher.ENCRYPT_MODE, accessEnc, r);
        byte[] seed = new byte[16];
        for (int i = 0; i < 16; i++) seed[i] = (byte) (readerKey[i] ^ chipKey[i]);
        sessionEnc = Util.deriveKey(seed, Util.ENC_MODE);
        sessionMac = Util.deriveKey(seed, Util.MAC_MODE);
        ssc = 0;
        for (byte b : concat(Arrays.copyOfRange(challenge, 4, 8), Arrays.copyOfRange(readerNonce, 4, 8))) {
            ssc = (ssc << 8) | (b & 0xFF);
        }
        challenge = null;
        return answer(concat(answer, mac(accessMac, Util.pad(answer, 8))), 0x9000);
    }

    /** A command under secure messaging: its MAC checked, its data decrypted, its answer wrapped. */
    private byte[] secure(CommandAPDU command) throws GeneralSecurityException {
        ssc++;
        byte[] data = command.getData();
        byte[] do87 = new byte[0];
        byte[] do97 = new byte[0];
        byte[] mac = null;
        for (int i = 0; i < data.length; ) {
            int tag = data[i] & 0xFF;
            int[] length = length(data, i + 1);
            int end = length[1] + length[0];
            byte[] whole = Arrays.copyOfRange(data, i, end);
            byte[] value = Arrays.copyOfRange(data, length[1], end);
            if (tag == 0x87) do87 = whole;
            else if (tag == 0x97) do97 = whole;
            else if (tag == 0x8E) mac = value;
            i = end;
        }
        byte[] header = {0x0C, (byte) command.getINS(), (byte) command.getP1(), (byte) command.getP2()};
        byte[] expected = mac(sessionMac, Util.pad(concat(counter(), Util.pad(header, 8), do87, do97), 8));
        if (mac == null || !Arrays.equals(mac, expected)) {
            // A broken secure messaging session ends it, as a chip does.
            sessionMac = null;
            return status(0x6988);
        }
        byte[] plain = do87.length == 0 ? new byte[0]
                : Util.unpad(cipher(Cipher.DECRYPT_MODE, sessionEnc, Arrays.copyOfRange(do87, length(do87, 1)[1] + 1, do87.length)));
        int le = do97.length == 0 ? 0 : (do97[2] & 0xFF) == 0 ? 256 : do97[2] & 0xFF;
        byte[] out;
        int sw;
        // Only SELECT and READ BINARY are served under secure messaging; any other instruction,
        // such as the INTERNAL AUTHENTICATE that a chip with Active Authentication answers, gets
        // 6D00 here.
        if (command.getINS() == 0xA4) {
            selected = files.get(fileId(plain));
            out = new byte[0];
            sw = selected != null ? 0x9000 : 0x6A82;
        } else if (command.getINS() == 0xB0) {
            int offset = ((command.getP1() & 0x7F) << 8) | command.getP2();
            if (selected == null) {
                out = new byte[0];
                sw = 0x6986;
            } else if (offset > selected.length) {
                out = new byte[0];
                sw = 0x6B00;
            } else {
                out = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + le));
                sw = 0x9000;
            }
        } else {
            out = new byte[0];
            sw = 0x6D00;
        }
        ssc++;
        byte[] answer87 = out.length == 0 ? new byte[0]
                : tlv(0x87, concat(new byte[] {0x01}, cipher(Cipher.ENCRYPT_MODE, sessionEnc, Util.pad(out, 8))));
        byte[] answer99 = {(byte) 0x99, 0x02, (byte) (sw >> 8), (byte) sw};
        byte[] answerMac = mac(sessionMac, Util.pad(concat(counter(), answer87, answer99), 8));
        return answer(concat(answer87, answer99, tlv(0x8E, answerMac)), 0x9000);
    }

    private byte[] counter() {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) out[i] = (byte) (ssc >>> (56 - 8 * i));
        return out;
    }

    private static int fileId(byte[] data) {
        return data.length == 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : -1;
    }

    /** A BER-TLV length at offset: {length, offset of the value}. */
    private static int[] length(byte[] data, int offset) {
        int first = data[offset] & 0xFF;
        if (first < 0x80) return new int[] {first, offset + 1};
        int count = first & 0x7F;
        int value = 0;
        for (int i = 1; i <= count; i++) value = (value << 8) | (data[offset + i] & 0xFF);
        return new int[] {value, offset + 1 + count};
    }

    private static byte[] tlv(int tag, byte[] value) {
        int n = value.length;
        byte[] length = n < 0x80 ? new byte[] {(byte) n}
                : n < 0x100 ? new byte[] {(byte) 0x81, (byte) n} : new byte[] {(byte) 0x82, (byte) (n >> 8), (byte) n};
        return concat(new byte[] {(byte) tag}, length, value);
    }

    private static byte[] cipher(int mode, SecretKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, key, new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    private static byte[] mac(SecretKey key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("ISO9797Alg3Mac", Util.getBouncyCastleProvider());
        mac.init(key);
        return mac.doFinal(data);
    }

    private static byte[] answer(byte[] data, int sw) {
        return concat(data, new byte[] {(byte) (sw >> 8), (byte) sw});
    }

    private static byte[] status(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
