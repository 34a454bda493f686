// Stands for androidx.compose.material3.Typography (its 15 styles, in the constructor's order).
package unnamed

import androidx.compose.material3.Typography

class TypographyScale(
    displayLarge: lv4, displayMedium: lv4, displaySmall: lv4, headlineLarge: lv4, headlineMedium: lv4, headlineSmall: lv4,
    titleLarge: lv4, titleMedium: lv4, titleSmall: lv4, bodyLarge: lv4, bodyMedium: lv4, bodySmall: lv4,
    labelLarge: lv4, labelMedium: lv4, labelSmall: lv4,
) {
    @JvmField val real = Typography(
        displayLarge.real, displayMedium.real, displaySmall.real, headlineLarge.real, headlineMedium.real,
        headlineSmall.real, titleLarge.real, titleMedium.real, titleSmall.real, bodyLarge.real, bodyMedium.real,
        bodySmall.real, labelLarge.real, labelMedium.real, labelSmall.real,
    )
}
