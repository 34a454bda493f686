/*
 * Holds fixed layout measurements as float constants, set at class load and returned unchanged by
 * getters on the single INSTANCE; with no setters, every caller sees the same numbers.
 */
package me.didit.sdk.ui.theme;

public final class FlowDimens {
    public static final int $stable = 0;
    public static final FlowDimens INSTANCE = new FlowDimens();
    /**
     * These are plain floats with no unit attached here, so callers decide how to apply them.
     */
    private static final float barHeight = 56.0f;
    private static final float touch = 44.0f;
    private static final float sidePadding = 20.0f;
    private static final float bodyGap = 24.0f;
    private static final float buttonHeight = 52.0f;
    private static final float mark = 72.0f;
    private static final float markIcon = 32.0f;
    private static final float tile = 40.0f;
    private static final float tileRadius = 12.0f;
    private static final float noteRadius = 14.0f;
    private static final float sheetRadius = 24.0f;
    private static final float progressMaxWidth = 220.0f;

    private FlowDimens() {
    }

    /**
     * Each getter returns its stored float as is; changing a measurement means editing its field.
     */
    public final float getBarHeight_D9Ej5fM() {
        return barHeight;
    }

    public final float getBodyGap_D9Ej5fM() {
        return bodyGap;
    }

    public final float getButtonHeight_D9Ej5fM() {
        return buttonHeight;
    }

    public final float getMark_D9Ej5fM() {
        return mark;
    }

    public final float getMarkIcon_D9Ej5fM() {
        return markIcon;
    }

    public final float getNoteRadius_D9Ej5fM() {
        return noteRadius;
    }

    public final float getProgressMaxWidth_D9Ej5fM() {
        return progressMaxWidth;
    }

    public final float getSheetRadius_D9Ej5fM() {
        return sheetRadius;
    }

    public final float getSidePadding_D9Ej5fM() {
        return sidePadding;
    }

    public final float getTile_D9Ej5fM() {
        return tile;
    }

    public final float getTileRadius_D9Ej5fM() {
        return tileRadius;
    }

    public final float getTouch_D9Ej5fM() {
        return touch;
    }
}
