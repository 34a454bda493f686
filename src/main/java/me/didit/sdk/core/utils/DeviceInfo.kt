/*
 * Gathers a snapshot of the device's facts and turns it into the JSON object sent with session
 * events. current fills every field at call time from Build constants, the context's display
 * metrics and its first configured locale, and runs the emulator check. toJson then writes those
 * fields under snake_case keys, plus a constant platform of "android". Nothing is cached, so each
 * call to current reads the device anew.
 */
package me.didit.sdk.core.utils

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject

/** The device facts sent with each session event (`device_info`). */
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val sdkInt: Int,
    val screenWidthPx: Int,
    val screenHeightPx: Int,
    val screenDensity: Float,
    val locale: String,
    val isEmulator: Boolean,
) {
    /**
     * Returns a compact JSON string in which numbers and booleans stay JSON numbers and booleans,
     * not quoted text.
     */
    fun toJson(): String = JsonObject().apply {
        addProperty("platform", "android")
        addProperty("manufacturer", manufacturer)
        addProperty("model", model)
        addProperty("os_version", osVersion)
        addProperty("sdk_int", sdkInt)
        addProperty("screen_width", screenWidthPx)
        addProperty("screen_height", screenHeightPx)
        addProperty("screen_density", screenDensity)
        addProperty("locale", locale)
        addProperty("is_emulator", isEmulator)
    }.toString()

    companion object {
        fun current(context: Context): DeviceInfo {
            // The pixel sizes are read from the display metrics at this moment, so they follow the
            // orientation at the time of the call.
            val metrics = context.resources.displayMetrics
            return DeviceInfo(
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                sdkInt = Build.VERSION.SDK_INT,
                screenWidthPx = metrics.widthPixels,
                screenHeightPx = metrics.heightPixels,
                screenDensity = metrics.density,
                locale = context.resources.configuration.locales[0].toLanguageTag(),
                isEmulator = isRunningOnEmulator(),
            )
        }

        /** The usual signs of an emulator in the build properties. */
        @JvmName("isRunningOnEmulator\$sdk_signals_release")
        internal fun isRunningOnEmulator(): Boolean =
            Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
                Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk")
    }
}
