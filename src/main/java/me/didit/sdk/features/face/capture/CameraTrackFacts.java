/*
 * Turns raw camera capability and setting values (Camera2 AE, AF and AWB mode numbers, ranges,
 * lens facing and JPEG sizes) into two string-keyed maps: photoCapabilities gives width and height
 * ranges plus fill-light modes, and trackSettings gives current settings such as facing, exposure,
 * ISO and focus. Both build a fresh LinkedHashMap on each call from final fields set once in the
 * constructor, so key order follows insertion order and the two calls can be made in any order.
 * Private helpers map mode numbers to strings and drop any value the camera didn't report or can't
 * vary, so an absent key means unknown or fixed.
 */
package me.didit.sdk.features.face.capture;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.EmptyLists;
import unnamed.ErrorCode;
import unnamed.MapFactory;
import unnamed.SetFactory;

/**
 * Capability and settings facts of one camera track, reported through
 * {@link #photoCapabilities()} and {@link #trackSettings()}.
 *
 * <p>Optional values are {@code null} when the camera didn't report them;
 * the list fields default to the empty list.
 */
public final class CameraTrackFacts {

    // Mode names reported in the track settings.
    @Deprecated
    public static final String METERING_NONE = "none";
    /**
     * exposureMode, focusMode and whiteBalanceMode return string literals equal to these values
     * rather than reading the constants, so changing a constant alone changes no output.
     */
    @Deprecated
    public static final String METERING_MANUAL = "manual";
    @Deprecated
    public static final String METERING_CONTINUOUS = "continuous";
    @Deprecated
    public static final String METERING_SINGLE_SHOT = "single-shot";

    // Divisor turning an exposure time in nanoseconds into 100-microsecond units.
    @Deprecated
    public static final double NANOSECONDS_PER_100_MICROSECONDS = 100_000.0;

    // Camera2 CONTROL_AE_MODE / CONTROL_AF_MODE values.
    private static final Set<Integer> AE_ON_MODES;
    private static final Set<Integer> AF_KNOWN_MODES;

    static {
        // AE mode 0 is left out, so an available-mode list holding only 0 doesn't make
        // supportsExposureModes true.
        AE_ON_MODES = SetFactory.setOf(/* AE_MODE_ON = */1, /* AE_MODE_ON_AUTO_FLASH = */2,
                /* AE_MODE_ON_ALWAYS_FLASH = */3, /* AE_MODE_ON_AUTO_FLASH_REDEYE = */4);
        // Covers AF mode values 0 through 5; supportsFocusModes uses it to ignore any other
        // reported number.
        AF_KNOWN_MODES = SetFactory.setOf(/* AF_OFF = */0, /* AF_AUTO = */1, /* AF_MACRO = */2,
                /* AF_CONTINUOUS_VIDEO = */3, /* AF_CONTINUOUS_PICTURE = */4, /* AF_EDOF = */5);
    }

    private static final Companion Companion = new Companion();

    @Nullable
    private final Integer width;

    @Nullable
    private final Integer height;

    @Nullable
    private final Double frameRate;

    @Nullable
    private final Integer lensFacing;

    @NotNull
    private final List<Integer> aeAvailableModes;

    /**
     * Alone enough to make trackSettings report exposureMode, even when no AE-on mode is listed.
     */
    private final boolean aeLockAvailable;

    @Nullable
    private final Integer aeMode;

    @Nullable
    private final Boolean aeLock;

    /**
     * first is the minimum and second the maximum, in nanoseconds; exposureTime needs both nonzero
     * and different.
     */
    @Nullable
    private final ErrorCode<Long, Long> exposureTimeRangeNs;

    @Nullable
    private final Long exposureTimeNs;

    /**
     * Range of compensation indexes, first the minimum and second the maximum; scaled by
     * aeCompensationStep to get reported values.
     */
    @Nullable
    private final ErrorCode<Integer, Integer> aeCompensationRange;

    @Nullable
    private final Float aeCompensationStep;

    @Nullable
    private final Integer aeCompensation;

    @Nullable
    private final ErrorCode<Integer, Integer> sensitivityRange;

    @Nullable
    private final Integer sensitivity;

    @NotNull
    private final List<Integer> awbAvailableModes;

    private final boolean awbLockAvailable;

    @Nullable
    private final Integer awbMode;

    @NotNull
    private final List<Integer> afAvailableModes;

    @Nullable
    private final Integer afMode;

    /**
     * Each entry's first is a width and second a height; photoCapabilities takes the min and max
     * of each separately, so the extremes may come from different sizes.
     */
    @NotNull
    private final List<ErrorCode<Integer, Integer>> jpegSizes;

    /**
     * When false, no fillLightMode is reported whatever aeAvailableModes holds.
     */
    private final boolean flashAvailable;

    public CameraTrackFacts(@Nullable Integer width, @Nullable Integer height, @Nullable Double frameRate,
            @Nullable Integer lensFacing, @NotNull List<Integer> aeAvailableModes, boolean aeLockAvailable,
            @Nullable Integer aeMode, @Nullable Boolean aeLock, @Nullable ErrorCode<Long, Long> exposureTimeRangeNs,
            @Nullable Long exposureTimeNs, @Nullable ErrorCode<Integer, Integer> aeCompensationRange,
            @Nullable Float aeCompensationStep, @Nullable Integer aeCompensation,
            @Nullable ErrorCode<Integer, Integer> sensitivityRange, @Nullable Integer sensitivity,
            @NotNull List<Integer> awbAvailableModes, boolean awbLockAvailable, @Nullable Integer awbMode,
            @NotNull List<Integer> afAvailableModes, @Nullable Integer afMode,
            @NotNull List<ErrorCode<Integer, Integer>> jpegSizes, boolean flashAvailable) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.lensFacing = lensFacing;
        this.aeAvailableModes = aeAvailableModes;
        this.aeLockAvailable = aeLockAvailable;
        this.aeMode = aeMode;
        this.aeLock = aeLock;
        this.exposureTimeRangeNs = exposureTimeRangeNs;
        this.exposureTimeNs = exposureTimeNs;
        this.aeCompensationRange = aeCompensationRange;
        this.aeCompensationStep = aeCompensationStep;
        this.aeCompensation = aeCompensation;
        this.sensitivityRange = sensitivityRange;
        this.sensitivity = sensitivity;
        this.awbAvailableModes = awbAvailableModes;
        this.awbLockAvailable = awbLockAvailable;
        this.awbMode = awbMode;
        this.afAvailableModes = afAvailableModes;
        this.afMode = afMode;
        this.jpegSizes = jpegSizes;
        this.flashAvailable = flashAvailable;
    }

    /** Facts with nothing reported: null values, empty lists, false flags. */
    public CameraTrackFacts() {
        // Lists default to EmptyLists.INSTANCE so the loops in the capability and settings methods
        // run zero times rather than meeting null.
        this(null, null, null, null, EmptyLists.INSTANCE, false, null, null, null, null, null, null, null, null,
                null, EmptyLists.INSTANCE, false, null, EmptyLists.INSTANCE, null, EmptyLists.INSTANCE, false);
    }

    @NotNull
    public final Map<String, Object> photoCapabilities() {
        // A new map on each call; insertion order fixes the key order imageWidth, imageHeight,
        // fillLightMode.
        LinkedHashMap<String, Object> ranges = new LinkedHashMap<>();
        // Minimums start at Integer.MAX_VALUE and maximums at 0 so the first size sets both; with
        // sizes 640x480 and 1920x1080 the loop ends with width 640..1920 and height 480..1080.
        int minWidth = Integer.MAX_VALUE;
        int maxWidth = 0;
        int maxHeight = 0;
        int minHeight = Integer.MAX_VALUE;

        for (ErrorCode<Integer, Integer> size : jpegSizes) {
            int sizeWidth = ((Number) size.first).intValue();
            int sizeHeight = ((Number) size.second).intValue();
            if (sizeWidth < minWidth) {
                minWidth = sizeWidth;
            }

            if (sizeHeight < minHeight) {
                minHeight = sizeHeight;
            }

            if (sizeWidth > maxWidth) {
                maxWidth = sizeWidth;
            }

            if (sizeHeight > maxHeight) {
                maxHeight = sizeHeight;
            }
        }

        // Without any reported size there is no range to publish.
        if (!jpegSizes.isEmpty() && (minWidth != 0 || maxWidth != 0)) {
            // For that example imageWidth becomes max 1920, min 640, step 1; a list holding only
            // 0x0 sizes is skipped, since all four extremes are then 0.
            ranges.put("imageWidth", settingsRange(maxWidth, minWidth));
        }

        if (!jpegSizes.isEmpty() && (minHeight != 0 || maxHeight != 0)) {
            ranges.put("imageHeight", settingsRange(maxHeight, minHeight));
        }

        // fillLightModes gives an empty list when there is no flash or no usable AE mode, and an
        // empty list is turned into null so the key is left out.
        Collection fillLightModes = fillLightModes();
        if (fillLightModes.isEmpty()) {
            fillLightModes = null;
        }

        if (fillLightModes != null) {
            ranges.put("fillLightMode", fillLightModes);
        }

        return ranges;
    }

    /**
     * Arguments come max first, then min, and the map keeps that order followed by a fixed step of
     * 1.
     */
    private final LinkedHashMap<String, Integer> settingsRange(int maxValue, int minValue) {
        ErrorCode maxEntry = new ErrorCode<>("max", maxValue);
        ErrorCode minEntry = new ErrorCode<>("min", minValue);
        Integer step = 1;

        ErrorCode stepEntry = new ErrorCode<>("step", step);
        return MapFactory.linkedMapOf(maxEntry, minEntry, stepEntry);
    }

    @NotNull
    public final Map<String, Object> trackSettings() {
        // Each key is added only when its helper yields a value or its support check passes, so a
        // missing key means the camera reported nothing usable; insertion order fixes the key
        // order.
        AbstractMap<String, Object> settings = new LinkedHashMap<>();
        Number width = this.width;
        if (width != null) {
            settings.put("width", width.intValue());
        }

        Number height = this.height;
        if (height != null) {
            settings.put("height", height.intValue());
        }

        Number frameRate = this.frameRate;
        if (frameRate != null) {
            settings.put("frameRate", frameRate.doubleValue());
        }

        String facingMode = facingMode();
        if (facingMode != null) {
            settings.put("facingMode", facingMode);
        }

        // exposureMode itself always yields a string, so this support check alone decides whether
        // the key appears.
        if (supportsExposureModes()) {
            settings.put("exposureMode", exposureMode());
        }

        Number time = exposureTime();
        if (time != null) {
            settings.put("exposureTime", time.doubleValue());
        }

        Number compensation = exposureCompensation();
        if (compensation != null) {
            settings.put("exposureCompensation", compensation.doubleValue());
        }

        // iso passes sensitivity through as is, so a variable range with no current sensitivity
        // still leaves the key out.
        Number iso = iso();
        if (iso != null) {
            settings.put("iso", iso.intValue());
        }

        // Like exposureMode, whiteBalanceMode and focusMode always return a string, so only their
        // support checks gate these keys.
        if (supportsWhiteBalanceModes()) {
            settings.put("whiteBalanceMode", whiteBalanceMode());
        }

        if (supportsFocusModes()) {
            settings.put("focusMode", focusMode());
        }

        return settings;
    }



    /** {@code "user"} for lens facing 0, {@code "environment"} for 1, otherwise {@code null}. */
    private final String facingMode() {
        Integer facing = lensFacing;
        if (facing != null && facing == 0) {
            return "user";
        } else {
            return (facing != null && facing == 1) ? "environment" : null;
        }
    }

    /** Compensation index times step; omitted when the compensation range collapses to one value. */
    private final Double exposureCompensation() {
        // Needs the range, the step and the current index; any of them null means no value.
        ErrorCode<Integer, Integer> range = aeCompensationRange;
        if (range == null) {
            return null;
        } else {

            int minValue = ((Number) range.first).intValue();
            int maxValue = ((Number) range.second).intValue();
            Float scale = aeCompensationStep;
            if (scale == null) {
                return null;
            } else {
                float step = scale;
                // Comparing the scaled ends also catches a zero step: range -12..12 with step 0
                // gives 0 on both sides and is dropped.
                if (minValue * step == maxValue * step) {
                    return null;
                } else {
                    Number index = aeCompensation;
                    // Example: range -12..12, step 1/6 and index 3 give 3 × 0.1667 ≈ 0.5; the
                    // multiply is done in float before widening to double.
                    return index != null ? (double) (index.intValue() * step) : null;
                }
            }
        }
    }


    /** Exposure time in 100-microsecond units; omitted when the range is unknown, zero or fixed. */
    private final Double exposureTime() {
        ErrorCode<Long, Long> range = exposureTimeRangeNs;

        if (range == null) {
            return null;
        } else {
            long minValue = ((Number) range.first).longValue();
            long maxValue = ((Number) range.second).longValue();
            // A zero at either end of the range counts as unknown and yields no value.
            if (minValue != 0L && maxValue != 0L) {
                if (minValue == maxValue) {
                    return null;
                } else {
                    Number timeNs = exposureTimeNs;
                    // Example: 33,333,333 ns divided by 100,000 gives about 333.33 units.
                    return timeNs != null ? (double) timeNs.longValue() / NANOSECONDS_PER_100_MICROSECONDS : null;
                }
            } else {
                return null;
            }
        }
    }

    private final String exposureMode() {
        Integer mode = aeMode;
        // AE mode 0 wins over the lock: with mode 0 and the lock held, the result is none.
        if (mode != null && mode == 0) {
            return "none";
        }
        // A held AE lock reports as a manual exposure.
        if (Boolean.TRUE.equals(aeLock)) {
            return "manual";
        }
        // A null aeMode with no held lock also ends here as continuous.
        return "continuous";
    }

    private final List<String> fillLightModes() {
        if (!flashAvailable) {
            return EmptyLists.INSTANCE;
        }
        ArrayList<String> modes = new ArrayList<>();
        // Only AE modes 0, 2 and 3 map to fill-light names; others such as 1 and 4 are dropped,
        // and a repeated mode yields a repeated name.
        for (Integer aeModeValue : aeAvailableModes) {
            int mode = aeModeValue.intValue();
            String fillLightMode;
            if (mode == 0) {
                fillLightMode = "off";
            } else if (mode == 2) {
                fillLightMode = "auto";
            } else if (mode == 3) {
                fillLightMode = "flash";
            } else {
                fillLightMode = null;
            }
            if (fillLightMode != null) {
                modes.add(fillLightMode);
            }
        }
        return modes;
    }

    private final String focusMode() {
        Integer mode = afMode;
        // Modes 3 and 4 become continuous, 1 and 2 single-shot and 0 manual; 5 and a null mode
        // fall through to none.
        if (mode != null && (mode == 3 || mode == 4)) {
            return "continuous";
        }
        if (mode != null && (mode == 1 || mode == 2)) {
            return "single-shot";
        }
        if (mode != null && mode == 0) {
            return "manual";
        }
        return "none";
    }

    /** Sensitivity; omitted when the sensitivity range is unknown or fixed. */
    private final Integer iso() {
        ErrorCode<Integer, Integer> range = sensitivityRange;
        if (range == null) {
            return null;
        }
        if (((Number) range.first).intValue() == ((Number) range.second).intValue()) {
            return null;
        }
        // May still be null when the range varies but no current sensitivity was reported.
        return sensitivity;
    }

    private final boolean supportsExposureModes() {
        if (aeLockAvailable) {
            return true;
        }
        for (Integer mode : aeAvailableModes) {
            if (AE_ON_MODES.contains(mode.intValue())) {
                return true;
            }
        }
        return false;
    }

    private final boolean supportsFocusModes() {
        for (Integer mode : afAvailableModes) {
            if (AF_KNOWN_MODES.contains(mode.intValue())) {
                return true;
            }
        }
        return false;
    }

    private final boolean supportsWhiteBalanceModes() {
        // Auto (1) in the available list or an available AWB lock is enough to report
        // whiteBalanceMode.
        return awbLockAvailable || awbAvailableModes.contains(1);
    }

    private final String whiteBalanceMode() {
        // An unreported AWB mode counts as auto (1).
        int mode = awbMode != null ? awbMode : 1;
        // Only 0 maps to none and 1 to continuous; any other reported AWB number becomes manual.
        if (mode == 0) {
            return "none";
        }
        if (mode == 1) {
            return "continuous";
        }
        return "manual";
    }

    /**
     * Returns the list held since construction, not a copy.
     */
    @NotNull
    public final List<ErrorCode<Integer, Integer>> getJpegSizes() {
        return jpegSizes;
    }

    @Nullable
    public final Long getExposureTimeNs() {
        return exposureTimeNs;
    }

    @Nullable
    public final ErrorCode<Long, Long> getExposureTimeRangeNs() {
        return exposureTimeRangeNs;
    }

    @Nullable
    public final ErrorCode<Integer, Integer> getAeCompensationRange() {
        return aeCompensationRange;
    }

    @Nullable
    public final Float getAeCompensationStep() {
        return aeCompensationStep;
    }

    @Nullable
    public final Integer getAeCompensation() {
        return aeCompensation;
    }

    @Nullable
    public final ErrorCode<Integer, Integer> getSensitivityRange() {
        return sensitivityRange;
    }

    @Nullable
    public final Integer getSensitivity() {
        return sensitivity;
    }

    @Nullable
    public final Integer getLensFacing() {
        return lensFacing;
    }

    @Nullable
    public final Integer getAeMode() {
        return aeMode;
    }

    @NotNull
    public final List<Integer> getAeAvailableModes() {
        return aeAvailableModes;
    }

    public final boolean getAeLockAvailable() {
        return aeLockAvailable;
    }

    @Nullable
    public final Boolean getAeLock() {
        return aeLock;
    }

    @Nullable
    public final Integer getAwbMode() {
        return awbMode;
    }

    @NotNull
    public final List<Integer> getAwbAvailableModes() {
        return awbAvailableModes;
    }

    public final boolean getAwbLockAvailable() {
        return awbLockAvailable;
    }

    @Nullable
    public final Integer getAfMode() {
        return afMode;
    }

    @NotNull
    public final List<Integer> getAfAvailableModes() {
        return afAvailableModes;
    }

    public final boolean getFlashAvailable() {
        return flashAvailable;
    }

    @Nullable
    public final Integer getWidth() {
        return width;
    }


    @Nullable
    public final Integer getHeight() {
        return height;
    }

    @Nullable
    public final Double getFrameRate() {
        return frameRate;
    }

    /**
     * Read-only access to the two mode sets through getters.
     */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final Set<Integer> getAE_ON_MODES() {
            return CameraTrackFacts.AE_ON_MODES;
        }

        @NotNull
        public final Set<Integer> getAF_KNOWN_MODES() {
            return CameraTrackFacts.AF_KNOWN_MODES;
        }
    }
}
