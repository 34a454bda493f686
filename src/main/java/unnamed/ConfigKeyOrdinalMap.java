/*
 * Maps each FeatureType ordinal to a case number from 1 to 5 for switch statements; constants not
 * listed keep 0.
 */
package unnamed;

public abstract class ConfigKeyOrdinalMap {
    public static final int[] $SwitchMap$unnamed$FeatureType;

    static {
        int[] ordinals = new int[FeatureType.values().length];
        // Each entry has its own try, so a constant missing at run time fails only that entry and
        // the rest still get filled.
        try {
            ordinals[FeatureType.DYNAMIC_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FeatureType.FPS_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FeatureType.VIDEO_STABILIZATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FeatureType.IMAGE_FORMAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FeatureType.RECORDING_QUALITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FeatureType = ordinals;
    }
}
