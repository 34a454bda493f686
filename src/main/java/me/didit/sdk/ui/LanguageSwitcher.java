package me.didit.sdk.ui;

import me.didit.sdk.core.localization.SupportedLanguage;

import unnamed.xy1;

public interface LanguageSwitcher {
    /**
     * In VerificationActivity, onCommitted runs once per call, even when no switch happens.
     */
    void switchTo(SupportedLanguage language, xy1 onCommitted);

}
