/*
 * Derives a set of colors from one base color: two translucent tints, an ink color and a separator
 * taken from the theme.
 */
package me.didit.sdk.features.bank.ui;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.DefaultsMarker;
import unnamed.IconBrushDefaults;

public final class BankPalette {
    public static final int $stable = 0;
    private final long ink;
    private final long separator;
    private final long tint10;
    private final long tint14;

    /**
     * With z true the tints are stronger, at 0.16 and 0.22 alpha instead of 0.1 and 0.14, and ink
     * becomes CONTRAST_INK instead of the base color. The separator is read from the theme once,
     * at construction.
     */
    private BankPalette(long j, boolean z) {
        this.tint10 = IconBrushDefaults.withAlpha(z ? 0.16f : 0.1f, j);
        this.tint14 = IconBrushDefaults.withAlpha(z ? 0.22f : 0.14f, j);
        this.ink = z ? IconBrushDefaults.CONTRAST_INK : j;
        this.separator = ThemeManager.INSTANCE.getFooterSeparator_0d7_KjU();
    }

    public /* synthetic */ BankPalette(long j, boolean z, DefaultsMarker e) {
        this(j, z);
    }

    public final long getInk_0d7_KjU() {
        return this.ink;
    }

    public final long getSeparator_0d7_KjU() {
        return this.separator;
    }

    public final long getTint10_0d7_KjU() {
        return this.tint10;
    }

    public final long getTint14_0d7_KjU() {
        return this.tint14;
    }
}
