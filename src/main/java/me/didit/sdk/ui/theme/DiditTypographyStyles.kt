package me.didit.sdk.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * DiditTypography's styles as Compose text styles, for Kotlin callers: the Java class keeps them
 * behind getters of a renamed holder type, which Kotlin can't read as `DiditTypography.body`.
 * Kotlin files import this object under the name DiditTypography. Each read follows the current
 * font family.
 */
internal object DiditTypographyStyles {
    private val typography = DiditTypography.INSTANCE

    val title: TextStyle get() = typography.title.real
    val headline: TextStyle get() = typography.headline.real
    val body: TextStyle get() = typography.body.real
    val bodyMedium: TextStyle get() = typography.bodyMedium.real
    val caption: TextStyle get() = typography.caption.real
    val smallCaption: TextStyle get() = typography.smallCaption.real
}
