package me.didit.sdk.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * DiditColors as Compose colors, for Kotlin callers: the Java palette keeps each value as a packed
 * long behind a mangled getter, which Kotlin can't read as `DiditColors.background`. Kotlin files
 * import this object under the name DiditColors.
 */
internal object DiditColorValues {
    private val colors = DiditColors.INSTANCE

    val background: Color get() = Color(colors.getBackground_0d7_KjU().toULong())
    val onBackground: Color get() = Color(colors.getOnBackground_0d7_KjU().toULong())
    val primary: Color get() = Color(colors.getPrimary_0d7_KjU().toULong())
    val secondary: Color get() = Color(colors.getSecondary_0d7_KjU().toULong())
    val button1: Color get() = Color(colors.getButton1_0d7_KjU().toULong())
    val button2: Color get() = Color(colors.getButton2_0d7_KjU().toULong())
    val buttonText1: Color get() = Color(colors.getButtonText1_0d7_KjU().toULong())
    val buttonText2: Color get() = Color(colors.getButtonText2_0d7_KjU().toULong())
    val panel: Color get() = Color(colors.getPanel_0d7_KjU().toULong())
    val panel10: Color get() = Color(colors.getPanel10_0d7_KjU().toULong())
    val onPanel1: Color get() = Color(colors.getOnPanel1_0d7_KjU().toULong())
    val onPanel2: Color get() = Color(colors.getOnPanel2_0d7_KjU().toULong())
    val pillText: Color get() = Color(colors.getPillText_0d7_KjU().toULong())
    val gray200: Color get() = Color(colors.getGray200_0d7_KjU().toULong())
    val gray400: Color get() = Color(colors.getGray400_0d7_KjU().toULong())
    val gray500: Color get() = Color(colors.getGray500_0d7_KjU().toULong())
    val success: Color get() = Color(colors.getSuccess_0d7_KjU().toULong())
    val error: Color get() = Color(colors.getError_0d7_KjU().toULong())
    val warning: Color get() = Color(colors.getWarning_0d7_KjU().toULong())
}
