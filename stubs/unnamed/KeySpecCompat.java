// Stands for the outlined API-30 call KeyGenParameterSpec.Builder.setUserAuthenticationParameters
// (0 seconds = every use, strong biometric only).
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class KeySpecCompat {
    private KeySpecCompat() {
    }

    public static KeyGenParameterSpec.Builder configure(KeyGenParameterSpec.Builder builder) {
        return builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
    }
}
