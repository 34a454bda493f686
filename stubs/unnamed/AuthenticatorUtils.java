// Stands for androidx.biometric.AuthenticatorUtils (package-private in the library):
// resolve = getConsolidatedAuthenticators, allowsDeviceCredential = isDeviceCredentialAllowed.
package unnamed;

import androidx.biometric.BiometricManager;

public final class AuthenticatorUtils {
    private AuthenticatorUtils() {
    }

    public static int resolve(PromptConfig info, CryptoObject crypto) {
        if (info.allowedAuthenticators != 0) {
            return info.allowedAuthenticators;
        }
        // With no explicit authenticators, a crypto object gives BIOMETRIC_STRONG, otherwise
        // BIOMETRIC_WEAK.
        return crypto != null ? BiometricManager.Authenticators.BIOMETRIC_STRONG
                : BiometricManager.Authenticators.BIOMETRIC_WEAK;
    }

    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
    }
}
