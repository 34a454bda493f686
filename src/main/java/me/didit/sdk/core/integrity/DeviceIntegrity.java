/*
 * Runs separate device probes for root paths, hooking frameworks, debugger tracing, emulator
 * detection and external cameras, and packs their verdicts into one ordered map. Each probe
 * catches every Throwable and returns null, so one failing probe never stops the others.
 * makeIntegrityBlock calls them in a fixed order and leaves out a key whenever its probe returned
 * null. The hooking and debugger probes first try an in-process check and only then read a
 * /proc/self file line by line, answering null if that file cannot be read.
 */
package me.didit.sdk.core.integrity;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.didit.sdk.core.utils.DeviceInfo;

/**
 * Device security/environment checks. Each probe returns a tri-state `Boolean`:
 * `true`/`false` = a verdict, `null` = the probe could not run.
 * `makeIntegrityBlock` assembles the verdicts into one payload.
 */
public final class DeviceIntegrity {
    private DeviceIntegrity() {}

    public static final DeviceIntegrity INSTANCE = new DeviceIntegrity();

    /** The SDK version reported in the integrity block. */
    private static final String SDK_VERSION = "4.11.0";

    // Paths whose presence indicates root access.
    private static final List<String> ROOT_BINARY_PATHS = Arrays.asList(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su",
        "/system/bin/magisk", "/sbin/magisk", "/data/adb/magisk", "/data/adb/modules");

    /**
     * Lower-case substrings; isHookingMapLine lower-cases each line before matching, so
     * "libFrida-agent.so" matches "frida".
     */
    private static final List<String> HOOKING_LIBRARY_MARKERS = Arrays.asList(
        "frida", "xposed", "lspos", "substrate", "riru", "zygisk");

    // Hooking framework classes: any of them being loadable means a framework
    // is injected into this process.
    private static final List<String> HOOKING_CLASS_NAMES = Arrays.asList(
        "de.robv.android.xposed.XposedBridge",
        "de.robv.android.xposed.XposedHelpers",
        "org.lsposed.lspd.core.Main");

    /**
     * Returns the same fixed-size list that isHookingDetected walks.
     */
    public List<String> getHOOKING_CLASS_NAMES() { return HOOKING_CLASS_NAMES; }

    /**
     * Returns true as soon as any listed path exists, checked in list order, and false if none do;
     * null only if the file checks throw.
     */
    public static Boolean isRooted() {
        try {
            for (String path : ROOT_BINARY_PATHS) {
                if (new java.io.File(path).exists()) return true;
            }
            return false;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Loaded frameworks are injected into every process they hook: presence detection. */
    public static Boolean isHookingDetected() {
        // Finding any one class counts as detection; a failure for one name simply moves on to the
        // next.
        try {
            for (String name : HOOKING_CLASS_NAMES) {
                try {
                    Class.forName(name);
                    return true;
                } catch (Throwable ignored) {
                }
            }
            // Reached only when no listed class loaded; an unreadable maps file gives null rather
            // than false, because no verdict was possible.
            java.io.File maps = new java.io.File("/proc/self/maps");
            if (!maps.canRead()) return null;
            java.io.BufferedReader reader = new java.io.BufferedReader(
                new java.io.InputStreamReader(new java.io.FileInputStream(maps),
                    java.nio.charset.StandardCharsets.UTF_8));
            // The finally closes the reader on the early true return and on a read failure alike.
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (isHookingMapLine(line)) return true;
                }
                return false;
            } finally {
                reader.close();
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /** Whether a /proc/self/maps line names a hooking-framework marker. */
    public static boolean isHookingMapLine(String line) {
        // Matches anywhere in the line, so a mapped path such as ".../libriru_x.so" matches
        // "riru".
        String lower = line.toLowerCase(java.util.Locale.ROOT);
        for (String marker : HOOKING_LIBRARY_MARKERS) {
            if (lower.contains(marker)) return true;
        }
        return false;
    }

    public static Boolean isDebuggerAttached() {
        try {
            // A connected Java debugger gives true at once; otherwise a tracer is looked for
            // through the TracerPid status line.
            if (android.os.Debug.isDebuggerConnected()) return true;
            java.io.File status = new java.io.File("/proc/self/status");
            if (!status.canRead()) return null;
            java.io.BufferedReader reader = new java.io.BufferedReader(
                new java.io.InputStreamReader(new java.io.FileInputStream(status),
                    java.nio.charset.StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A tracer pid of 0 means no tracer; any positive value counts. Example:
                    // "TracerPid:\t1234" parses to 1234 and returns true.
                    if (line.startsWith("TracerPid:") && tracerPid(line) > 0) {
                        return true;
                    }
                }
                return false;
            } finally {
                reader.close();
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /** Parse the tracer pid out of a `TracerPid:\t<pid>` status line. */
    private static int tracerPid(String line) {
        // The text after the first colon is trimmed and parsed; a null parse result becomes 0,
        // which the caller treats as not traced. Example: "TracerPid:\t0" gives "0", then 0.
        int colon = line.indexOf(':');
        String rest = colon >= 0 ? line.substring(colon + 1) : line;
        Integer parsed = unnamed.StringExtensions.toIntOrNull(unnamed.StringUtils.trim(rest).toString());
        return parsed != null ? parsed : 0;
    }

    public static Boolean isEmulator() {
        try {
            // Any exception from the detector becomes null instead of a verdict.
            return DeviceInfo.Companion.isRunningOnEmulator$sdk_signals_release();
        } catch (Throwable t) {
            return null;
        }
    }

    /** A LENS_FACING_EXTERNAL or EXTERNAL-level Camera2 device is present (descriptive only). */
    public static Boolean externalCaptureDevicePresent(Context context) {
        // A missing CameraManager gives null; otherwise cameras are scanned in id order and the
        // first external one returns true. An exception from any single camera's lookup makes the
        // whole probe null, even if a later camera is external.
        try {
            android.hardware.camera2.CameraManager manager =
                (android.hardware.camera2.CameraManager) context.getSystemService(
                    Context.CAMERA_SERVICE);
            if (manager == null) return null;
            for (String id : manager.getCameraIdList()) {
                android.hardware.camera2.CameraCharacteristics chars =
                    manager.getCameraCharacteristics(id);
                Integer facing = chars.get(
                    android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                Integer level = chars.get(
                    android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if ((facing != null
                        && facing == android.hardware.camera2.CameraCharacteristics
                            .LENS_FACING_EXTERNAL)
                    || (level != null
                        && level == android.hardware.camera2.CameraCharacteristics
                            .INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The device integrity payload: the security surface (rootAccessible/hooking/
     * debugger), the environment surface (emulator) and the capture surface
     * (externalDevice), each holding only the probes that produced a verdict.
     */
    public static Map<String, Object> makeIntegrityBlock(Context context) {
        // Probes run in this order, and a key is added only when its probe gave a verdict, so an
        // empty section means no probe in it could run.
        Map<String, Object> security = new LinkedHashMap<>();
        Boolean rooted = isRooted();
        if (rooted != null) security.put("rootAccessible", rooted);
        Boolean hooking = isHookingDetected();
        if (hooking != null) security.put("hooking", hooking);
        Boolean debugger = isDebuggerAttached();
        if (debugger != null) security.put("debugger", debugger);

        Map<String, Object> environment = new LinkedHashMap<>();
        Boolean emulator = isEmulator();
        if (emulator != null) environment.put("emulator", emulator);

        Map<String, Object> capture = new LinkedHashMap<>();
        Boolean externalDevice = externalCaptureDevicePresent(context);
        if (externalDevice != null) capture.put("externalDevice", externalDevice);

        // collected_at is taken when the block is assembled, after every probe has run.
        return unnamed.MapFactory.mapOf(
            new unnamed.ErrorCode("schema_version", 1),
            new unnamed.ErrorCode("platform", "android"),
            new unnamed.ErrorCode("sdk_version", SDK_VERSION),
            new unnamed.ErrorCode("collected_at", iso8601Now()),
            new unnamed.ErrorCode("security", security),
            new unnamed.ErrorCode("environment", environment),
            new unnamed.ErrorCode("capture", capture));
    }

    private static String iso8601Now() {
        // Locale.US keeps the digits ASCII whatever the device locale; the output has whole-second
        // precision with a literal Z, which is correct because the zone is set to UTC below.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }
}
