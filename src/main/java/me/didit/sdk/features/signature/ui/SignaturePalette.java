/*
 * Holds six colors for the signature screens. They are chosen once in the constructor from the
 * dark flag and returned by the getters as long values from ColorFactory.
 */
package me.didit.sdk.features.signature.ui;

import unnamed.ColorFactory;

public final class SignaturePalette {
    public static final int $stable = 0;
    private final long danger;
    private final long error;
    private final long errorTint;
    private final long line;
    private final long ok;
    private final long well;

    /**
     * well, error, errorTint and line depend on dark, while ok and danger are the same in both
     * modes. danger uses the same literal as the light error color.
     */
    public SignaturePalette(boolean dark) {
        this.well = ColorFactory.fromLong(dark ? 4279571738L : 4293849074L);
        this.error = dark ? ColorFactory.fromLong(4294937216L) : ColorFactory.fromLong(4292422944L);
        // In dark mode errorTint comes from ColorFactory.fromInt rather than fromLong.
        this.errorTint = dark ? ColorFactory.fromInt(620716888) : ColorFactory.fromLong(4294898674L);
        this.ok = ColorFactory.fromLong(4279411024L);
        this.danger = ColorFactory.fromLong(4292422944L);
        this.line = ColorFactory.fromLong(dark ? 4280690220L : 4292993506L);
    }

    public final long getWell_0d7_KjU() {
        return this.well;
    }

    public final long getError_0d7_KjU() {
        return this.error;
    }

    public final long getErrorTint_0d7_KjU() {
        return this.errorTint;
    }

    public final long getOk_0d7_KjU() {
        return this.ok;
    }

    public final long getDanger_0d7_KjU() {
        return this.danger;
    }

    public final long getLine_0d7_KjU() {
        return this.line;
    }
}
