/*
 * A one-argument callback whose kind byte picks between two handlers: choosing a language, or
 * reacting to a focus change. The three untyped fields plus the state holder are captured at
 * construction. Their real types depend on kind and are only fixed by the casts in invoke.
 */
package me.didit.sdk.ui.components;

import android.app.Activity;

import me.didit.sdk.core.localization.SupportedLanguage;
import me.didit.sdk.ui.LanguageSwitcher;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.FocusChange;
import unnamed.FocusHandle;
import unnamed.KeyboardHandle;
import unnamed.MutableStateHolder;

public final class LanguageSwitchAction implements ActionsHolder {
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final MutableStateHolder scope;

    public LanguageSwitchAction(Object primary, Object secondary, Object tertiary, MutableStateHolder stateHolder, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.scope = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // With kind 0 the captures are read as current language, switcher and Activity, and the
        // argument is the newly chosen SupportedLanguage. Any other kind reads them as a callback,
        // focus handle and keyboard handle, with a FocusChange argument. A mismatched kind and
        // capture fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return FlowSheetsKt$FlowLanguageHost$1.onLanguageSelected(
                        (SupportedLanguage) this.primary, (LanguageSwitcher) this.secondary,
                        (Activity) this.tertiary, this.scope, (SupportedLanguage) obj);
            default:
                return OTPCodeInputKt$OTPCodeInput$9$2.onFocusChanged(
                        (ActionCallback) this.primary, (FocusHandle) this.secondary,
                        (KeyboardHandle) this.tertiary, this.scope, (FocusChange) obj);
        }
    }
}
