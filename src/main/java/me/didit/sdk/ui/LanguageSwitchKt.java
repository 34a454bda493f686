/*
 * Holds the composition local through which the activity offers itself as LanguageSwitcher, plus
 * the shared cross-fade duration; getLanguageSwitcher always returns null, meaning no switcher.
 */
package me.didit.sdk.ui;

import unnamed.cf1;
import unnamed.mq3;
import unnamed.od1;

public final class LanguageSwitchKt {
    /**
     * In milliseconds; the overlay fade in VerificationActivity uses the same 320 as a literal.
     */
    public static final long LANGUAGE_CROSS_FADE_MS = 320;
    private static final mq3 LocalLanguageSwitcher;

    static {
        cf1 defaultFactory = new cf1((byte) 21);
        LocalLanguageSwitcher = new od1(defaultFactory, (byte) 1);
    }

    private static final LanguageSwitcher LocalLanguageSwitcher$lambda$0() {
        return null;
    }

    // Default value of the composition local: no switcher is provided.
    public static LanguageSwitcher getLanguageSwitcher() {
        return LocalLanguageSwitcher$lambda$0();
    }

    public static final mq3 getLocalLanguageSwitcher() {
        return LocalLanguageSwitcher;
    }
}
