/*
 * Pairs a note's text with an icon resource id; the text must be non-null.
 */
package me.didit.sdk.features.bank.ui;

import me.didit.sdk.R;

import unnamed.DefaultsMarker;

public final class BankNote {
    public static final int $stable = 0;
    private final String text;
    private final int icon;

    public BankNote(String text, int icon) {
        text.getClass();
        this.text = text;
        this.icon = icon;
    }

    public BankNote(String text, int icon, int mask, DefaultsMarker marker) {
        // When bit 2 of mask is set, the icon argument is ignored and ic_bank_info is used.
        this(text, (mask & 2) != 0 ? R.drawable.ic_bank_info : icon);
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }
}
