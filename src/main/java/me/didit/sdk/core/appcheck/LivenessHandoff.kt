/*
 * Builds the capture_integrity JSON string, deriving reason codes from the two integrity flags and
 * echoing the raw flags under environment.
 */
package me.didit.sdk.core.appcheck

import com.google.gson.GsonBuilder
import me.didit.sdk.core.integrity.DeviceIntegrity

/**
 * Builds the `capture_integrity` JSON for the liveness step from the
 * capture value and the runtime hooking / emulator signals.
 */
internal fun livenessCaptureIntegrity(
    capture: String,
    hookingDetected: Boolean? = DeviceIntegrity.isHookingDetected(),
    emulator: Boolean? = DeviceIntegrity.isEmulator(),
    measuredAtMs: Long = System.currentTimeMillis(),
): String {
    // Only an explicit true adds a reason; null and false add none, so reasons can be empty.
    val reasons = buildList {
        if (hookingDetected == true) add("injected_library")
        if (emulator == true) add("emulator_camera")
    }
    // serializeNulls writes null values as explicit keys, so frame_injection_suspected is null
    // rather than absent when reasons is empty.
    return GsonBuilder().serializeNulls().create().toJson(
        linkedMapOf<String, Any?>(
            "version" to 1,
            "capture" to capture,
            "platform" to "android",
            "measured_at_ms" to measuredAtMs,
            "frame_injection_suspected" to (if (reasons.isEmpty()) null else true),
            "reasons" to reasons,
            "environment" to linkedMapOf("hooking" to hookingDetected, "emulator" to emulator),
        ),
    )
}
