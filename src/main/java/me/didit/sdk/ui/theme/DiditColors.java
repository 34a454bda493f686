/*
 * Holds the fixed color palette as packed color longs in static fields, filled once by the static
 * block and read back through instance getters on the single INSTANCE. The fields are never
 * reassigned, so every caller sees the same values, and the private constructor keeps INSTANCE the
 * only object.
 */
package me.didit.sdk.ui.theme;

import unnamed.ColorValues;

public final class DiditColors {
    public static final int $stable = 0;
    private static final long background;
    private static final long button1;
    private static final long button2;
    private static final long buttonText1;
    private static final long buttonText2;
    private static final long error;
    private static final long gray200;
    private static final long gray400;
    private static final long gray500;
    /**
     * INSTANCE is created before the static block runs, which is harmless here: the constructor is
     * empty and each getter reads its static field at call time.
     */
    public static final DiditColors INSTANCE = new DiditColors();
    private static final long onBackground;
    private static final long onPanel1;
    private static final long onPanel2;
    private static final long panel;
    private static final long panel10;
    private static final long pillText;
    private static final long primary;
    private static final long secondary;
    private static final long success;
    private static final long warning;

    private DiditColors() {
    }

    static {
        // Each literal is written as a long because it lies above the int range while staying
        // within 32 bits; ColorValues.fromArgb turns it into the long kept in the field.
        background = ColorValues.fromArgb(4294901502L);
        onBackground = ColorValues.fromArgb(4279834905L);
        primary = ColorValues.fromArgb(4279900698L);
        secondary = ColorValues.fromArgb(4288520609L);
        // button1 and panel start from the same literal, as do onBackground and panel10, primary
        // and buttonText2, and button2 and onPanel2; each pair is two separate fields, so editing
        // one literal leaves its partner unchanged.
        button1 = ColorValues.fromArgb(4280707071L);
        button2 = ColorValues.fromArgb(4294506744L);
        buttonText1 = ColorValues.fromArgb(4294967295L);
        buttonText2 = ColorValues.fromArgb(4279900698L);
        panel = ColorValues.fromArgb(4280707071L);
        panel10 = ColorValues.fromArgb(4279834905L);
        onPanel1 = ColorValues.fromArgb(4285427315L);
        onPanel2 = ColorValues.fromArgb(4294506744L);
        pillText = ColorValues.fromArgb(4279310375L);
        gray200 = ColorValues.fromArgb(4293257195L);
        gray400 = ColorValues.fromArgb(4288455599L);
        gray500 = ColorValues.fromArgb(4285231744L);
        success = ColorValues.fromArgb(4282505599L);
        error = ColorValues.fromArgb(4294918465L);
        warning = ColorValues.fromArgb(4294931494L);
    }

    /**
     * Getters only return the stored value and there are no setters, so changing a color means
     * editing the static block.
     */
    public final long getBackground_0d7_KjU() {
        return background;
    }

    public final long getButton1_0d7_KjU() {
        return button1;
    }

    public final long getButton2_0d7_KjU() {
        return button2;
    }

    public final long getButtonText1_0d7_KjU() {
        return buttonText1;
    }

    public final long getButtonText2_0d7_KjU() {
        return buttonText2;
    }

    public final long getError_0d7_KjU() {
        return error;
    }

    public final long getGray200_0d7_KjU() {
        return gray200;
    }

    public final long getGray400_0d7_KjU() {
        return gray400;
    }

    public final long getGray500_0d7_KjU() {
        return gray500;
    }

    public final long getOnBackground_0d7_KjU() {
        return onBackground;
    }

    public final long getOnPanel1_0d7_KjU() {
        return onPanel1;
    }

    public final long getOnPanel2_0d7_KjU() {
        return onPanel2;
    }

    public final long getPanel_0d7_KjU() {
        return panel;
    }

    public final long getPanel10_0d7_KjU() {
        return panel10;
    }

    public final long getPillText_0d7_KjU() {
        return pillText;
    }

    public final long getPrimary_0d7_KjU() {
        return primary;
    }

    public final long getSecondary_0d7_KjU() {
        return secondary;
    }

    public final long getSuccess_0d7_KjU() {
        return success;
    }

    public final long getWarning_0d7_KjU() {
        return warning;
    }
}
