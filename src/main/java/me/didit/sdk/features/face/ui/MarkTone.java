package me.didit.sdk.features.face.ui;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.MarkColors;

/** A mark's colors per color scheme. */
final class MarkTone {
    private final MarkColors light;
    private final MarkColors dark;

    /**
     * Both color sets are required and neither may be null.
     */
    public MarkTone(MarkColors light, MarkColors dark) {
        light.getClass();
        dark.getClass();
        this.light = light;
        this.dark = dark;
    }

    /**
     * The theme is read on every call, so the result follows a theme switch without a new
     * MarkTone.
     */
    public final MarkColors getColors() {
        if (ThemeManager.INSTANCE.isDark()) {
            return dark;
        }
        return light;
    }

    public final MarkColors getDark() {
        return dark;
    }

    public final MarkColors getLight() {
        return light;
    }
}
