/*
 * Builds a per-capture record of the chosen camera's Camera2 characteristics and feeds per-frame
 * sensor metadata into a frame consistency checker. begin reads the characteristics once and
 * derives the facts map, the external and impossible flags, and a CameraFrameConsistency seeded
 * with the exposure and sensitivity ranges. It publishes all of these as one volatile Session. The
 * shared capture callback and onFrame read that Session and check the calling thread's stack for a
 * hook-framework class the first time each path runs. They then pass timestamps on under the
 * Session's lock. Both paths do nothing until begin has run, and reset makes them inert again.
 */
package me.didit.sdk.core.integrity;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.LongRange;

/**
 * Per-capture integrity monitor. Records the camera characteristics of the
 * capture, checks the stacks of the capture callbacks for hooking frameworks
 * and tracks per-frame timing consistency.
 */
public final class CaptureIntegrityMonitor {
    private CaptureIntegrityMonitor() {}

    public static final CaptureIntegrityMonitor INSTANCE = new CaptureIntegrityMonitor();

    /**
     * Lower-case substrings matched against each stack frame's class name after that name is
     * lower-cased, so a name such as "De.Robv.Android.Xposed.Foo" still matches.
     */
    private static final List<String> HOOK_STACK_MARKERS = Arrays.asList(
        "de.robv.android.xposed", "org.lsposed", "io.github.lsposed",
        "lsphooker_", "edhooker_", "edxposed", "com.swift.sandhook", "me.weishu.epic");

    /** One capture's camera facts and frame consistency state. */
    public static final class Session {
        /**
         * Keys and their order come from begin; a value is null wherever the characteristic could
         * not be read.
         */
        private final Map<String, Object> facts;
        /**
         * Null when no characteristics could be read; otherwise true if the lens faces external or
         * the hardware level is EXTERNAL.
         */
        private final Boolean external;
        /**
         * True only when characteristics were read but the pixel array size is missing or has a
         * non-positive side.
         */
        private final boolean impossible;
        /**
         * Receives every result's and frame's sensor data; calls reach it only while this
         * Session's monitor is held.
         */
        private final CameraFrameConsistency consistency;
        // Hook frame found on a capture callback's stack; each callback kind checks its stack once.
        private boolean resultStackChecked;
        private boolean frameStackChecked;
        /**
         * Once non-null it is never recomputed, but a null left by one check can be replaced by
         * the other check's finding.
         */
        private String hookFrame;

        @SuppressWarnings("unchecked")
        public Session(Map<String, ? extends Object> facts, Boolean external, boolean impossible,
                CameraFrameConsistency consistency) {
            // The unchecked cast only widens the value type so the map can be returned as
            // Map<String, Object>; the map itself is not copied.
            this.facts = (Map<String, Object>) facts;
            this.external = external;
            this.impossible = impossible;
            this.consistency = consistency;
        }

        public CameraFrameConsistency getConsistency() {
            return consistency;
        }

        public Boolean getExternal() {
            return external;
        }

        public Map<String, Object> getFacts() {
            return facts;
        }

        public boolean getFrameStackChecked() {
            return frameStackChecked;
        }

        public String getHookFrame() {
            return hookFrame;
        }

        public boolean getImpossible() {
            return impossible;
        }

        public boolean getResultStackChecked() {
            return resultStackChecked;
        }

        public void setFrameStackChecked(boolean frameStackChecked) {
            this.frameStackChecked = frameStackChecked;
        }

        public void setHookFrame(String hookFrame) {
            this.hookFrame = hookFrame;
        }

        public void setResultStackChecked(boolean resultStackChecked) {
            this.resultStackChecked = resultStackChecked;
        }
    }

    /**
     * Volatile so that callback and frame threads see the Session published by begin or cleared by
     * reset; each reader copies it to a local once, so a concurrent reset cannot null it partway
     * through a call.
     */
    private static volatile Session session;

    /** Returns the first frame of the current thread's stack that matches a hook marker. */
    private String currentStackHookFrame() {
        // The array runs from the innermost call outward, so the frame returned is the innermost
        // one that matches.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        List<String> frames = new ArrayList<>(stack.length);
        for (StackTraceElement frame : stack) frames.add(frame.getClassName());
        return hookFrameIn(frames);
    }

    /**
     * Returns the first name in list order that contains any marker, in its original case, or
     * null. Example: for ["android.os.Handler", "LSPHooker_.x"] the second lower-cases to
     * "lsphooker_.x", which contains "lsphooker_", so "LSPHooker_.x" is returned.
     */
    public String hookFrameIn(List<String> frames) {
        for (String frame : frames) {
            String lower = frame.toLowerCase(Locale.ROOT);
            for (String marker : HOOK_STACK_MARKERS) {
                if (lower.contains(marker)) return frame;
            }
        }
        return null;
    }

    /** Starts monitoring a capture on the given camera. */
    public static void begin(Context context, String cameraId, String physicalCameraId) {
        // Stays null when there is no camera id, no CameraManager, or the lookup throws; every
        // derived value below then falls back to null.
        CameraCharacteristics chars = null;
        if (cameraId != null) {
            try {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                if (manager != null) chars = manager.getCameraCharacteristics(cameraId);
            } catch (Throwable ignored) {
            }
        }
        Integer lensFacing = chars != null ? chars.get(CameraCharacteristics.LENS_FACING) : null;
        Integer hardwareLevel = chars != null ? chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) : null;
        Integer timestampSource = chars != null ? chars.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE) : null;
        Range<Long> exposureRange = chars != null ? chars.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE) : null;
        Range<Integer> sensitivityRange = chars != null ? chars.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) : null;
        Size pixelArray = chars != null ? chars.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE) : null;
        float[] focalLengths = chars != null ? chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS) : null;
        // Null without characteristics, and an empty list below API 28 where getPhysicalCameraIds
        // is unavailable, so the facts can tell the two cases apart.
        List<String> physicalIds = chars != null
            ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? new ArrayList<String>(chars.getPhysicalCameraIds())
                : Collections.<String>emptyList())
            : null;

        // Insertion order is kept, so the facts come out in the order written here, and every key
        // is present even when its value is null.
        Map<String, Object> facts = new LinkedHashMap<>();
        facts.put("camera_id", cameraId);
        facts.put("physical_camera_ids", physicalIds);
        facts.put("pixel_array", pixelArray != null
            ? Arrays.asList(pixelArray.getWidth(), pixelArray.getHeight()) : null);
        // Boxes the float array into a List so it fits the Object-valued map.
        if (focalLengths != null) {
            List<Float> fl = new ArrayList<>(focalLengths.length);
            for (float f : focalLengths) fl.add(f);
            facts.put("focal_lengths", fl);
        } else {
            facts.put("focal_lengths", null);
        }
        facts.put("physical_camera_id", physicalCameraId);
        facts.put("facing", lensFacing != null ? facingName(lensFacing) : null);
        facts.put("hardware_level", hardwareLevel != null ? hardwareLevelName(hardwareLevel) : null);
        // Only REALTIME gets a name; any other reported source becomes "unknown".
        facts.put("timestamp_source", timestampSource != null
            ? (timestampSource == CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME ? "realtime" : "unknown")
            : null);
        facts.put("exposure_range_ns", exposureRange != null
            ? Arrays.asList(exposureRange.getLower(), exposureRange.getUpper()) : null);
        facts.put("iso_range", sensitivityRange != null
            ? Arrays.asList(sensitivityRange.getLower(), sensitivityRange.getUpper()) : null);

        Boolean external = chars != null
            ? ((lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_EXTERNAL)
                || (hardwareLevel != null && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL))
            : null;
        // Unreadable characteristics give false here, not true; a readable camera with no pixel
        // array, or with a reported size of 0x3000, gives true.
        boolean impossible = chars != null
            && !(pixelArray != null && pixelArray.getWidth() > 0 && pixelArray.getHeight() > 0);

        // Sensitivity is widened from Integer to long so both ranges use LongRange; the flag is
        // true only for a REALTIME timestamp source, the same clock as the
        // SystemClock.elapsedRealtimeNanos value that onFrame pairs with each timestamp.
        CameraFrameConsistency consistency = new CameraFrameConsistency(
            exposureRange != null ? new LongRange(exposureRange.getLower(), exposureRange.getUpper()) : null,
            sensitivityRange != null
                ? new LongRange(sensitivityRange.getLower().longValue(), sensitivityRange.getUpper().longValue()) : null,
            timestampSource != null && timestampSource == CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);

        // A new Session starts with cleared check flags and fresh consistency state; a callback
        // already running keeps using the old Session through its local reference.
        session = new Session(facts, external, impossible, consistency);
    }

    /** Drops the per-capture state. */
    public void reset() {
        // Afterwards the callback and onFrame return immediately until begin publishes a new
        // Session.
        session = null;
    }

    public Session current() { return session; }

    /** Capture callback that feeds each completed result's sensor metadata to the current session. */
    public static final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(
            CameraCaptureSession session,
            CaptureRequest request,
            TotalCaptureResult result
        ) {
            // Read once into a local so a concurrent begin or reset cannot swap the Session
            // mid-callback.
            Session s = CaptureIntegrityMonitor.session;
            if (s == null) return;
            try {
                // Locking on the Session serializes this with onFrame, which may run on another
                // thread, so the flags, hookFrame and consistency state change together.
                synchronized (s) {
                    // The stack is walked on the first completed result only; later results skip
                    // straight to the consistency update.
                    if (!s.resultStackChecked) {
                        s.resultStackChecked = true;
                        String hook = s.hookFrame != null ? s.hookFrame : INSTANCE.currentStackHookFrame();
                        s.hookFrame = hook;
                    }
                    // CaptureResult.get returns null for absent keys, so any argument may be null;
                    // anything thrown here is swallowed and never reaches the camera framework.
                    s.consistency.onResult(
                        result.get(CaptureResult.SENSOR_TIMESTAMP),
                        result.get(CaptureResult.SENSOR_EXPOSURE_TIME),
                        result.get(CaptureResult.SENSOR_SENSITIVITY)
                    );
                }
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Returns the one static callback, so every capture session it is registered on feeds
     * whichever Session is current.
     */
    public CameraCaptureSession.CaptureCallback getCaptureCallback() { return captureCallback; }

    /** Records a frame's sensor timestamp against its arrival time. */
    public static void onFrame(long timestampNs) {
        // Same local-copy rule as the capture callback, for the same reason.
        Session s = session;
        if (s == null) return;
        try {
            synchronized (s) {
                // Kept separate from the result flag so the stack that delivers frames is also
                // inspected once per Session.
                if (!s.frameStackChecked) {
                    s.frameStackChecked = true;
                    String hook = s.hookFrame != null ? s.hookFrame : INSTANCE.currentStackHookFrame();
                    s.hookFrame = hook;
                }
                // The arrival time is read inside the lock, so it includes any time spent waiting
                // for the result path to release it.
                s.consistency.onFrame(timestampNs, SystemClock.elapsedRealtimeNanos());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Facing constants not listed here are reported as their decimal value rather than dropped.
     */
    private static String facingName(int lensFacing) {
        switch (lensFacing) {
            case CameraCharacteristics.LENS_FACING_FRONT: return "front";
            case CameraCharacteristics.LENS_FACING_BACK: return "back";
            case CameraCharacteristics.LENS_FACING_EXTERNAL: return "external";
            default: return String.valueOf(lensFacing);
        }
    }

    /**
     * Unlisted hardware levels are likewise reported as their decimal value.
     */
    private static String hardwareLevelName(int level) {
        switch (level) {
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED: return "limited";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL: return "full";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3: return "level_3";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL: return "external";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY: return "legacy";
            default: return String.valueOf(level);
        }
    }
}
