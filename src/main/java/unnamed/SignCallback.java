package unnamed;

import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import java.security.Signature;

/**
 * The biometric prompt's callback for sign: once the user is recognised, the unlocked signature
 * signs the challenge id (UTF-8) and the answer is the signature in Base64 (no line breaks). An
 * error or cancel answers null; a face or finger not recognised leaves the prompt open.
 */
public final class SignCallback extends BiometricPrompt.AuthenticationCallback {
    private final GuardedReplyLambda onSigned;
    private final String challengeId;

    public SignCallback(GuardedReplyLambda onSigned, String challengeId) {
        this.onSigned = onSigned;
        this.challengeId = challengeId;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
        Signature signature = crypto != null ? crypto.getSignature() : null;
        String signed = null;
        if (signature != null) {
            try {
                signature.update(challengeId.getBytes(Charsets.UTF_8));
                signed = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            } catch (Exception e) {
                signed = null;
            }
        }
        onSigned.invoke(signed);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        onSigned.invoke(null);
    }
}
