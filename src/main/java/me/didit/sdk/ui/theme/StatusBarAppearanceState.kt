package me.didit.sdk.ui.theme

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowCompat

/**
 * Keeps the window's system bar icons readable: dark icons on a light page, light icons on a dark
 * page or while a camera screen is counted in StatusBarAppearanceState.
 */
@Composable
fun SyncSystemBarIconAppearance(window: Window) {
    val darkIcons = !ThemeManager.isDark && !StatusBarAppearanceState.INSTANCE.forcesLightSystemBarIcons
    SideEffect {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = darkIcons
        controller.isAppearanceLightNavigationBars = darkIcons
    }
}

/**
 * Counts a camera screen as shown while active is true and it stays in composition, so the system
 * bar icons turn light over the camera.
 */
@Composable
fun CameraSystemBarOverride(active: Boolean) {
    DisposableEffect(active) {
        if (active) StatusBarAppearanceState.INSTANCE.cameraScreenAppeared()
        onDispose {
            if (active) StatusBarAppearanceState.INSTANCE.cameraScreenDisappeared()
        }
    }
}
