/*
 * Holds a light and a dark color pair for a mark. getColors picks one from ThemeManager's dark
 * flag on each call, so a theme switch takes effect on the next call. Both pairs must be non-null.
 */
package me.didit.sdk.features.face.ui;

import me.didit.sdk.ui.theme.ThemeManager;

import androidx.compose.ui.graphics.Color;

import kotlin.Pair;

/** A mark's colors per color scheme. */
final class MarkTone {
    private final Pair<Color, Color> light;
    private final Pair<Color, Color> dark;

    public MarkTone(Pair<Color, Color> light, Pair<Color, Color> dark) {
        light.getClass();
        dark.getClass();
        this.light = light;
        this.dark = dark;
    }

    public final Pair<Color, Color> getColors() {
        if (ThemeManager.INSTANCE.isDark()) {
            return dark;
        }
        return light;
    }

    public final Pair<Color, Color> getDark() {
        return dark;
    }

    public final Pair<Color, Color> getLight() {
        return light;
    }
}
