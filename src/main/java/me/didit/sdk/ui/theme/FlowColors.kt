package me.didit.sdk.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Semantic color tokens used by flow composables: surfaces and lines, text, the accent, the
 * document plate, and the verification-status family. On BRANDED tiers the ground, heading, text
 * and accent are derived from the active [Palette], while the status set (success / danger /
 * review / info) is FIXED across every tier.
 */
data class FlowColors(
    // Surfaces
    @get:JvmName("getGround_0d7_KjU")
    val ground: Color,
    @get:JvmName("getSurface_0d7_KjU")
    val surface: Color,
    @get:JvmName("getSurface2_0d7_KjU")
    val surface2: Color,
    @get:JvmName("getSurface3_0d7_KjU")
    val surface3: Color,
    @get:JvmName("getLine_0d7_KjU")
    val line: Color,
    @get:JvmName("getLineStrong_0d7_KjU")
    val lineStrong: Color,
    @get:JvmName("getFieldLine_0d7_KjU")
    val fieldLine: Color,
    // Text
    @get:JvmName("getHeading_0d7_KjU")
    val heading: Color,
    @get:JvmName("getText_0d7_KjU")
    val text: Color,
    @get:JvmName("getTextSubtle_0d7_KjU")
    val textSubtle: Color,
    val textFaint: Color,
    // Accent (the brand button color on branded tiers, the preset blue otherwise)
    @get:JvmName("getAccent_0d7_KjU")
    val accent: Color,
    val accentSoft: Color,
    val accentFill: Color,
    val onAccent: Color,
    // Document plate
    @get:JvmName("getPlate_0d7_KjU")
    val plate: Color,
    @get:JvmName("getPlateLine_0d7_KjU")
    val plateLine: Color,
    val chip: Color,
    val inverse: Color,
    val onInverse: Color,
    val scrim: Color,
    // Verification status family — FIXED (see class doc)
    @get:JvmName("getSuccess_0d7_KjU")
    val success: Color,
    @get:JvmName("getSuccessBg_0d7_KjU")
    val successBg: Color,
    @get:JvmName("getDanger_0d7_KjU")
    val danger: Color,
    @get:JvmName("getDangerBg_0d7_KjU")
    val dangerBg: Color,
    @get:JvmName("getReview_0d7_KjU")
    val review: Color,
    @get:JvmName("getReviewBg_0d7_KjU")
    val reviewBg: Color,
    @get:JvmName("getInfo_0d7_KjU")
    val info: Color,
    @get:JvmName("getInfoBg_0d7_KjU")
    val infoBg: Color,
    @get:JvmName("getNeutral_0d7_KjU")
    val neutral: Color,
    @get:JvmName("getNeutralBg_0d7_KjU")
    val neutralBg: Color,
    val warningBg: Color,
    val warningLine: Color,
    val isDark: Boolean,
) {
    /** Danger-colored text, lighter in dark mode and deeper in light mode. */
    @get:JvmName("getDangerText_0d7_KjU")
    val dangerText: Color get() = Color(if (isDark) 0xFFFF6961 else 0xFFC4281C)

    companion object {

        /**
         * Builds the branded token set: [base] is recolored from [palette] (the page bg, the
         * primary heading color and the body text color), and the button fill drives the ACCENT.
         * All other colors, including the status family, inherit from [base].
         */
        fun branded(
            palette: Palette,
            dark: Boolean,
            contrast: FlowContrast?,
        ): FlowColors {
            // The dark flag picks which preset supplies every token the palette does not override,
            // including isDark.
            val base = if (dark) Dark else Light
            // The button color always becomes accentFill, but it becomes accent only when no
            // contrast pair is given. The filled button and the accent text can therefore differ.
            val button = palette.button1
            // Only ground, heading, text and the four accent tokens are replaced. Surfaces, lines,
            // plate, status colors and isDark keep the preset values for the chosen mode, so
            // dangerText still follows the dark flag.
            return base.copy(
                ground = palette.background,
                heading = palette.primary,
                text = palette.onBackground,
                // The contrast pair's link color for this mode takes precedence over the button color.
                accent = contrast?.let { (if (dark) it.darkLink else it.lightLink).color.toColor() } ?: button,
                accentSoft = button.copy(alpha = if (dark) 0.14f else 0.10f),
                accentFill = button,
                onAccent = palette.buttonText1,
            )
        }

        // The light accentSoft is opaque, while branded light uses the button color at 0.10 alpha
        // over whatever ground is beneath it.
        private val Light =
            FlowColors(
                ground = Color(0xFFFFFFFF),
                surface = Color(0xFFFFFFFF),
                surface2 = Color(0xFFF8F8F8),
                surface3 = Color(0xFFF2F2F2),
                line = Color(0xFFEDEDED),
                lineStrong = Color(0xFFE1E1E1),
                fieldLine = Color(0xFFE5E5EA),
                heading = Color(0xFF1A1A1A),
                text = Color(0xFF333333),
                textSubtle = Color(0xFF6B6B6B),
                textFaint = Color(0xFF757575),
                accent = Color(0xFF2567FF),
                accentSoft = Color(0xFFEAF1FF),
                accentFill = Color(0xFF2567FF),
                onAccent = Color(0xFFFFFFFF),
                plate = Color(0xFFF4F7FF),
                plateLine = Color(0xFFE2E8F8),
                chip = Color(0x14787880),
                inverse = Color(0xFF1A1A1A),
                onInverse = Color(0xFFFEFEFE),
                scrim = Color(0x29282828),
                success = Color(0xFF1B7A3A),
                successBg = Color(0xFFE7F7EC),
                danger = Color(0xFFFF3B30),
                dangerBg = Color(0xFFFFEBE9),
                review = Color(0xFF9A5200),
                reviewBg = Color(0xFFFFF1DE),
                info = Color(0xFF1B4FE0),
                infoBg = Color(0xFFEAF1FF),
                neutral = Color(0xFF636366),
                neutralBg = Color(0xFFF2F2F7),
                warningBg = Color(0xFFFFF1DE),
                warningLine = Color(0xFFFFE2BF),
                isDark = false,
            )

        // In dark mode accentSoft is the accent at alpha 0x24, which is 36/255 ≈ 0.14. This
        // matches the 0.14f that branded uses in dark mode.
        private val Dark =
            FlowColors(
                ground = Color(0xFF0B0B0D),
                surface = Color(0xFF151517),
                surface2 = Color(0xFF1C1C1F),
                surface3 = Color(0xFF232327),
                line = Color(0xFF2A2A2E),
                lineStrong = Color(0xFF34343A),
                fieldLine = Color(0xFF34343A),
                heading = Color(0xFFF5F5F7),
                text = Color(0xFFE8E8EA),
                textSubtle = Color(0xFF9A9AA2),
                textFaint = Color(0xFF85858D),
                accent = Color(0xFF4D8BFF),
                accentSoft = Color(0x244D8BFF),
                accentFill = Color(0xFF2567FF),
                onAccent = Color(0xFFFFFFFF),
                plate = Color(0xFF0F1420),
                plateLine = Color(0xFF232A3A),
                chip = Color(0x0FFFFFFF),
                inverse = Color(0xFFF5F5F7),
                onInverse = Color(0xFF111113),
                scrim = Color(0x8C000000),
                success = Color(0xFF5BD68F),
                successBg = Color(0x2441D97F),
                danger = Color(0xFFFF453A),
                dangerBg = Color(0x29FF453A),
                review = Color(0xFFFFB35C),
                reviewBg = Color(0x24FF7426),
                info = Color(0xFF8DB4FF),
                infoBg = Color(0x294D8BFF),
                neutral = Color(0xFFA6A6AE),
                neutralBg = Color(0x12FFFFFF),
                warningBg = Color(0x24FF7426),
                warningLine = Color(0x3DFF7426),
                isDark = true,
            )

        // Every read returns the same shared preset instance.
        val light: FlowColors get() = Light
        val dark: FlowColors get() = Dark

        // This is recomputed on every read, and a branded result is a new instance each time.
        // Callers that need a stable value should hold onto the result.
        val current: FlowColors
            get() {
                // A branded result uses the manager's resolved isDark. The presets use deviceDark
                // instead, so the two paths can disagree about the mode.
                val manager = ThemeManager
                return when {
                    // A brand derives its colors from the palette in the manager's resolved mode;
                    // otherwise the device mode picks the preset.
                    manager.isBranded ->
                        branded(
                            manager.palette,
                            manager.isDark,
                            manager.contrast,
                        )

                    // The device mode is consulted only when no brand is active.
                    manager.deviceDark -> Dark

                    else -> Light
                }
            }
    }
}
