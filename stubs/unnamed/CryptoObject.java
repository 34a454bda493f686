// Stands for androidx.biometric.BiometricPrompt.CryptoObject.
package unnamed;

import androidx.biometric.BiometricPrompt;

import java.security.Signature;

/**
 * Takes only a Signature; the library also accepts a Cipher or Mac.
 */
public final class CryptoObject {
    public final BiometricPrompt.CryptoObject crypto;

    public CryptoObject(Signature signature) {
        this.crypto = new BiometricPrompt.CryptoObject(signature);
    }
}
