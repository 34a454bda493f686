/*
 * Contract for changing the UI language; onCommitted is the completion callback.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.core.localization.SupportedLanguage;


public interface LanguageSwitcher {
    void switchTo(SupportedLanguage language, Function0 onCommitted);

}
