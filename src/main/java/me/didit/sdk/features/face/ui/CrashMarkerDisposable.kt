/*
 * Compose effect result that disarms the capture crash marker for the current process when its
 * DisposableEffect is disposed.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.core.utils.CaptureCrashMarker

internal class CrashMarkerDisposable(private val context: Context) : DisposableEffectResult {
    override fun dispose() = CaptureCrashMarker.disarmCurrentProcess(context)
}
