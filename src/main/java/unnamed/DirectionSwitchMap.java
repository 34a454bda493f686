/*
 * Maps each Direction ordinal to a switch case label: Ltr to 1, Rtl to 2, and any other ordinal to
 * 0, the array's initial value.
 */
package unnamed;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$Direction;

    static {
        int[] mapping = new int[Direction.values().length];
        try {
            mapping[Direction.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            mapping[Direction.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$unnamed$Direction = mapping;
    }
}
