/*
 * Checks and cleans the PINs for the two JPKI certificates. The user authentication PIN must be
 * exactly four ASCII digits. The signature PIN must have a length within SIGNATURE_LENGTH's bounds
 * and be compared against its own normalizeSignature form. The normalize methods keep only the
 * allowed characters, then pass the result with a length constant to am4.Y. pinsFor builds the map
 * of PINs a read needs and returns it only if isValid accepts every entry.
 */
package me.didit.sdk.features.nfc.jpki;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.EnterManuallyClick;
import unnamed.am4;
import unnamed.bg2;
import unnamed.ew2;
import unnamed.se3;
import unnamed.ue2;
import unnamed.we2;

/** JPKI PIN rules and normalisation. */
public final class JpkiPin {

    public static final JpkiPin INSTANCE = new JpkiPin();

    /** The user authentication PIN is always four digits. */
    public static final int USER_AUTHENTICATION_LENGTH = 4;

    /** Tries left at which a PIN is one mistake away from locking. */
    public static final int LAST_TRY = 1;

    /** The signature PIN's length range, in characters. */
    private static final we2 SIGNATURE_LENGTH = new we2(6, 16, 1);

    private JpkiPin() {
    }

    public static boolean isValid(JpkiCertificate certificate, String raw) {
        if (certificate != JpkiCertificate.USER_AUTHENTICATION) {
            if (certificate == JpkiCertificate.SIGNATURE) {
                // The length is checked against SIGNATURE_LENGTH's bounds, and bg2.a then compares
                // the raw PIN with its normalized form.
                ue2 range = SIGNATURE_LENGTH;
                int length = raw.length();
                return range.a <= length && length <= range.b && bg2.a(normalizeSignature(raw), raw);
            }
            // A null certificate also reaches this branch, since it matches neither constant.
            EnterManuallyClick.unreachable();
            return false;
        }
        if (raw.length() != USER_AUTHENTICATION_LENGTH) {
            return false;
        }
        for (int i = 0; i < raw.length(); i++) {
            char it = raw.charAt(i);
            // ':' is the character right after '9', so only '0' through '9' pass. For example,
            // "12a4" is rejected at 'a'.
            if ('0' > it || it >= ':') {
                return false;
            }
        }
        return true;
    }

    public static String normalizePin(String raw) {
        StringBuilder sb = new StringBuilder();
        int length = raw.length();
        for (int i = 0; i < length; i++) {
            char elem = raw.charAt(i);
            if ('0' <= elem && elem < ':') {
                sb.append(elem);
            }
        }
        String sequence = sb.toString();
        return am4.Y(USER_AUTHENTICATION_LENGTH, sequence);
    }

    public static String normalizeSignature(String raw) {
        // Locale.ROOT keeps upper-casing the same on every device, whatever its language setting.
        String upper = raw.toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        int length = upper.length();
        for (int i = 0; i < length; i++) {
            char elem = upper.charAt(i);
            // '[' is the character right after 'Z', so only upper-case ASCII letters and digits
            // are kept. For example, "abc-12" becomes "ABC12".
            if (('A' <= elem && elem < '[') || ('0' <= elem && elem < ':')) {
                sb.append(elem);
            }
        }
        String sequence = sb.toString();
        return am4.Y(SIGNATURE_LENGTH.b, sequence);
    }

    public static we2 getSIGNATURE_LENGTH() {
        return SIGNATURE_LENGTH;
    }

    /**
     * The PINs a read needs, or null when any of them is malformed.
     *
     * <p>The signature PIN is only included when {@code wantSignature} is set.
     */
    public static Map<JpkiCertificate, String> pinsFor(boolean wantSignature, String userAuthPin, String signaturePin) {
        // The user authentication PIN is always in the map. The signature PIN is added only when
        // wantSignature is set.
        Map<JpkiCertificate, String> result = ew2.e(
                new se3[]{new se3(JpkiCertificate.USER_AUTHENTICATION, userAuthPin)});
        if (wantSignature) {
            result.put(JpkiCertificate.SIGNATURE, signaturePin);
        }
        Map<JpkiCertificate, String> pins = result;

        Set<Map.Entry<JpkiCertificate, String>> entries = pins.entrySet();
        // allValid becomes 1 only if the loop runs out of entries without a failure. The first
        // invalid PIN stops it, and the method then returns null. For example, "1234" alone
        // returns the map, while "12a4" returns null.
        int allValid = 0;
        Iterator<Map.Entry<JpkiCertificate, String>> it = entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                allValid = 1;
                break;
            }
            Map.Entry<JpkiCertificate, String> entry = it.next();
            if (!INSTANCE.isValid(entry.getKey(), entry.getValue())) {
                allValid = 0;
                break;
            }
        }
        return allValid != 0 ? pins : null;
    }
}
