// Stands for androidx.biometric.BiometricPrompt.PromptInfo and its Builder, whose fields the code
// sets directly; build() makes the real PromptInfo.
package unnamed;

import androidx.biometric.BiometricPrompt;

public final class PromptConfig {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence negativeText;
    public int allowedAuthenticators;
    public boolean confirmationRequired = true;
    public BiometricPrompt.PromptInfo info;

    public PromptConfig build() {
        // Unlike the library's Builder, build() returns a new PromptConfig that copies these
        // fields and keeps the real PromptInfo in info.
        PromptConfig built = new PromptConfig();
        built.title = title;
        built.subtitle = subtitle;
        built.negativeText = negativeText;
        built.allowedAuthenticators = allowedAuthenticators;
        built.confirmationRequired = confirmationRequired;
        built.info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negativeText)
                .setAllowedAuthenticators(allowedAuthenticators)
                .setConfirmationRequired(confirmationRequired)
                .build();
        return built;
    }
}
