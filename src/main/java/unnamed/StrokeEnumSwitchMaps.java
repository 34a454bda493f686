/*
 * Lookup tables that map enum ordinals to small case numbers for stroke join, stroke cap and
 * aspect-ratio alignment, filled once when the class loads. Each table is sized to the enum's
 * constant count at run time, and slots that are never assigned stay 0. Each assignment is wrapped
 * on its own, so a named constant that is missing at run time is skipped and does not fail class
 * initialisation.
 */
package unnamed;

public abstract class StrokeEnumSwitchMaps {
    /**
     * For example, if Round has ordinal 1 in StrokeJoin, joinMap[1] becomes 2.
     */
    public static final int[] joinMap = new int[StrokeJoin.values().length];
    public static final int[] capMap;
    public static final int[] alignmentMap;

    static {
        try {
            // NoSuchFieldError is raised when the named constant is absent at run time; catching
            // it leaves that slot at 0.
            joinMap[StrokeJoin.Miter.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            joinMap[StrokeJoin.Round.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            joinMap[StrokeJoin.Bevel.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        capMap = new int[StrokeCap.values().length];
        try {
            capMap[StrokeCap.Butt.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            capMap[StrokeCap.Round.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            capMap[StrokeCap.Square.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        // Eight alignments are mapped to 1 through 8, in the order listed; any constant not listed
        // keeps 0.
        alignmentMap = new int[AspectRatioAlignment.values().length];
        try {
            alignmentMap[AspectRatioAlignment.xMidYMin.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMidYMid.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMidYMax.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMaxYMin.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMaxYMid.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMaxYMax.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMinYMid.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentMap[AspectRatioAlignment.xMinYMax.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
