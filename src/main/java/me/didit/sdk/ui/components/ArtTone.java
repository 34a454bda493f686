/*
 * Holds three color values in a singleton, each computed once by xe6.c from a fixed long constant
 * when the class initializes. The getters return those stored values without further work, so
 * every caller shares them.
 */
package me.didit.sdk.ui.components;

import unnamed.xe6;

/**
 * Fixed status colors for the artwork: success, danger and warning.
 */
public final class ArtTone {
    public static final int $stable = 0;

    public static final ArtTone INSTANCE = new ArtTone();
    private static final long success = xe6.c(4279673674L);
    private static final long danger = xe6.c(4293216333L);
    private static final long warning = xe6.c(4293950234L);

    private ArtTone() {
    }

    public final long getDanger_0d7_KjU() {
        return danger;
    }

    public final long getSuccess_0d7_KjU() {
        return success;
    }

    public final long getWarning_0d7_KjU() {
        return warning;
    }
}
