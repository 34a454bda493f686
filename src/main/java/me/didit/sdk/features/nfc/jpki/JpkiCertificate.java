/*
 * Ties each JPKI certificate to its API name and to three file ids on the card: the certificate
 * file, the PIN file and the key file. Companion.fromApiName scans ENTRIES in declaration order,
 * compares each entry's apiName with the argument through bg2.a, and returns the first match. It
 * returns null when no entry matches.
 */
package me.didit.sdk.features.nfc.jpki;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.bg2;
import unnamed.nj6;
import unnamed.th1;

/** The certificates on a JPKI card. */
public enum JpkiCertificate {

    USER_AUTHENTICATION("user_authentication", 0x0A, 0x18, 0x17),
    SIGNATURE("signature", 0x01, 0x1B, 0x1A);

    private static final th1 ENTRIES = nj6.b(values());
    public static final Companion Companion = new Companion(null);

    /** The name this certificate uses on the API. */
    private final String apiName;
    private final int certificateFile;
    private final int keyFile;
    private final int pinFile;

    /**
     * The third parameter is the PIN file and the fourth is the key file, the reverse of the field
     * order above. So USER_AUTHENTICATION gets pinFile 0x18 and keyFile 0x17.
     */
    JpkiCertificate(String str, int certificateFile, int pinFile, int keyFile) {
        this.apiName = str;
        this.certificateFile = certificateFile;
        this.pinFile = pinFile;
        this.keyFile = keyFile;
    }

    public final String getApiName() {
        return this.apiName;
    }

    public final int getCertificateFile() {
        return this.certificateFile;
    }

    public final int getKeyFile() {
        return this.keyFile;
    }

    public final int getPinFile() {
        return this.pinFile;
    }

    public static th1 getEntries() {
        return ENTRIES;
    }

    /** Looks a certificate up by its API name. */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * An unknown name runs the iterator to its end and yields null, so callers must handle a
         * missing certificate.
         */
        public final JpkiCertificate fromApiName(String apiName) {
            Object next;
            Iterator<JpkiCertificate> it = JpkiCertificate.getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (bg2.a(((JpkiCertificate) next).getApiName(), apiName)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            return (JpkiCertificate) next;
        }
    }
}
