package me.didit.sdk.ui.theme

import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import me.didit.sdk.models.session.WhiteLabelConfig
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors

/**
 * Holds the live theme state for the Didit UI. Compose composables read these
 * values through reactive state so they recompose when the white-label theme
 * is applied (or the session is reset).
 */
object ThemeManager {
    // Reactive theme state, observed by Compose.
    private val paletteState = mutableStateOf(Palette.DiditLight)
    /**
     * Stays null until a white-label config is applied, and reset clears it again.
     */
    private val contrastState = mutableStateOf<FlowContrast?>(null)
    private val isBrandedState = mutableStateOf(false)
    // True when the device is in dark mode. Drives the Didit-default palette
    // when not branded; any applied WhiteLabelConfig overrides it.
    private val deviceDarkState = mutableStateOf(false)
    private val radiusButtonState = mutableStateOf(DiditDimensions.radiusButton)
    private val radiusPanelState = mutableStateOf(DiditDimensions.radiusPanel)
    private val appNameState = mutableStateOf<String?>(null)
    private val logoUrlState = mutableStateOf<String?>(null)
    private val logoDarkUrlState = mutableStateOf<String?>(null)
    private val privacyPolicyUrlState = mutableStateOf<String?>(null)
    private val skipWelcomeScreenState = mutableStateOf(false)
    private val hideProgressBarState = mutableStateOf(false)
    private val fontFamilyState = mutableStateOf("Inter")

    // region Raw Theme Slots
    var palette: Palette
        get() = paletteState.value
        /**
         * Private setters mean only applyWhiteLabel, followDevice and reset change the theme, so
         * Compose readers see every change.
         */
        private set(value) {
            paletteState.value = value
        }

    var contrast: FlowContrast?
        get() = contrastState.value
        private set(value) {
            contrastState.value = value
        }
    // endregion

    // region Feature Toggles
    var isBranded: Boolean
        get() = isBrandedState.value
        private set(value) {
            isBrandedState.value = value
        }

    /**
     * Whether the device is currently in dark mode. Updated from Configuration changes;
     * only affects the resolved theme when the integrator hasn't applied a white-label config.
     */
    var deviceDark: Boolean
        get() = deviceDarkState.value
        private set(value) {
            deviceDarkState.value = value
        }

    /**
     * Only meaningful while unbranded. A branded palette is never swapped by this.
     */
    private fun diditPalette(): Palette = if (deviceDark) Palette.DiditDark else Palette.DiditLight
    // endregion

    // region Tunable Extras (white-label only)
    @get:JvmName("getRadiusButton_D9Ej5fM")
    var radiusButton: Dp
        get() = radiusButtonState.value
        private set(value) {
            radiusButtonState.value = value
        }

    var radiusPanel: Dp
        get() = radiusPanelState.value
        private set(value) {
            radiusPanelState.value = value
        }

    var appName: String?
        get() = appNameState.value
        private set(value) {
            appNameState.value = value
        }

    var logoUrl: String?
        get() = logoUrlState.value
        private set(value) {
            logoUrlState.value = value
        }

    var logoDarkUrl: String?
        get() = logoDarkUrlState.value
        private set(value) {
            logoDarkUrlState.value = value
        }

    var privacyPolicyUrl: String?
        get() = privacyPolicyUrlState.value
        private set(value) {
            privacyPolicyUrlState.value = value
        }

    var skipWelcomeScreen: Boolean
        get() = skipWelcomeScreenState.value
        private set(value) {
            skipWelcomeScreenState.value = value
        }

    var hideProgressBar: Boolean
        get() = hideProgressBarState.value
        private set(value) {
            hideProgressBarState.value = value
        }

    var fontFamily: String
        get() = fontFamilyState.value
        private set(value) {
            fontFamilyState.value = value
        }
    // endregion

    // region Resolved Colors
    @get:JvmName("getBackground_0d7_KjU")
    val background: Color
        get() = palette.background

    @get:JvmName("getOnBackground_0d7_KjU")
    val onBackground: Color
        get() = palette.onBackground

    @get:JvmName("getPrimary_0d7_KjU")
    val primary: Color
        get() = palette.primary

    @get:JvmName("getSecondary_0d7_KjU")
    val secondary: Color
        get() = palette.secondary

    @get:JvmName("getButton1_0d7_KjU")
    val button1: Color
        get() = palette.button1

    @get:JvmName("getButton2_0d7_KjU")
    val button2: Color
        get() = palette.button2

    @get:JvmName("getButtonText1_0d7_KjU")
    val buttonText1: Color
        get() = palette.buttonText1

    @get:JvmName("getButtonText2_0d7_KjU")
    val buttonText2: Color
        get() = palette.buttonText2

    @get:JvmName("getPanel_0d7_KjU")
    val panel: Color
        get() = palette.panel

    @get:JvmName("getPanel10_0d7_KjU")
    val panel10: Color
        get() = palette.panel10

    @get:JvmName("getOnPanel1_0d7_KjU")
    val onPanel1: Color
        get() = palette.onPanel1

    @get:JvmName("getOnPanel2_0d7_KjU")
    val onPanel2: Color
        get() = palette.onPanel2

    @get:JvmName("getPillText_0d7_KjU")
    val pillText: Color
        get() = palette.pillText

    @get:JvmName("getSurface1_0d7_KjU")
    val surface1: Color
        get() = onPanel1

    @get:JvmName("getSurface2_0d7_KjU")
    val surface2: Color
        get() = onPanel2

    /**
     * Placeholder text is the pill text color at 50% alpha.
     */
    @get:JvmName("getPlaceholder_0d7_KjU")
    val placeholder: Color
        get() = pillText.copy(alpha = 0.5f)

    /**
     * Keyed to isDiditDark, not isDark, so a branded dark background still gets button1 as its
     * accent.
     */
    @get:JvmName("getAccentText_0d7_KjU")
    val accentText: Color
        get() = if (isDiditDark) Color(0xFF4D8BFF) else button1

    @get:JvmName("getLine_0d7_KjU")
    val line: Color
        get() = if (isDiditDark) Color(0xFF1F1F23) else DiditColors.gray200

    @get:JvmName("getSheetGrabber_0d7_KjU")
    val sheetGrabber: Color
        get() = if (isDiditDark) surface1.copy(alpha = 0.4f) else Color(0xFFCFCFCF)

    /**
     * Fully opaque on a dark page and 20% alpha on a light one.
     */
    @get:JvmName("getFooterSeparator_0d7_KjU")
    val footerSeparator: Color
        get() = surface2.copy(alpha = if (isDark) 1.0f else 0.2f)

    /** Foreground and background colors for the camera problem banner. */
    val cameraProblemColors: Pair<Color, Color>
        get() =
            if (isDark) {
                // On dark pages the banner fill is a 14% alpha tint so the page shows through.
                Pair(Color(0xFFFFB35C), Color(0xFFFF7426).copy(alpha = 0.14f))
            } else {
                Pair(Color(0xFF9A5200), Color(0xFFFFF1DE))
            }

    // A page background with relative luminance below 0.179 counts as dark.
    val isDark: Boolean
        get() = ColorUtils.calculateLuminance(background.toArgb()) < 0.179

    /** True when the Didit default dark palette is in use (device dark, no branding applied). */
    val isDiditDark: Boolean
        get() = deviceDark && !isBranded
    // endregion

    /** Apply a white-label config. A null config resets to defaults. */
    fun applyWhiteLabel(config: WhiteLabelConfig?) {
        if (config == null) {
            reset()
            return
        }
        // Set before anything else so a later followDevice call leaves this palette alone.
        isBranded = true

        // Each missing or unparsable config color falls back to the matching DiditColors value.
        val baseBackground = config.colorBackground.toColor(DiditColors.background)
        val pageBackground = opaquePageBackground(baseBackground)

        var built =
            Palette(
                background = pageBackground,
                onBackground = config.colorOnBackground.toColor(DiditColors.onBackground),
                primary = config.colorPrimary.toColor(DiditColors.primary),
                secondary = config.colorSecondary.toColor(DiditColors.secondary),
                button1 = config.colorButton1.toColor(DiditColors.button1),
                button2 = config.colorButton2.toColor(DiditColors.button2),
                buttonText1 = config.colorButtonText1.toColor(DiditColors.buttonText1),
                buttonText2 = config.colorButtonText2.toColor(DiditColors.buttonText2),
                panel = config.colorPanel.toColor(DiditColors.panel),
                panel10 = config.colorPanel10.toColor(DiditColors.panel10),
                onPanel1 = config.colorOnPanel1.toColor(DiditColors.onPanel1),
                onPanel2 = config.colorOnPanel2.toColor(DiditColors.onPanel2),
                pillText = config.colorPillText.toColor(DiditColors.pillText),
            )

        // Contrast is computed from the background as configured, before opaquePageBackground,
        // while the palette stores the opaque page version.
        val resolvedFlow =
            FlowContrast.of(
                fill = cssHex(baseBackground),
                textColor = cssHex(built.button1),
                cameraOutline = cssHex(built.buttonText1),
                terminalSurface = cssHex(built.onPanel2),
            )
        // Contrast is stored first, because the button override below reads it back.
        contrast = resolvedFlow
        val resolvedButton = contrast?.button
        // Without a resolved button pair, the configured button1 and buttonText1 stay as they are.
        if (resolvedButton != null) {
            built =
                built.copy(
                    button1 = resolvedButton.fill.toColor(),
                    buttonText1 = resolvedButton.label.toColor(),
                )
        }
        // Written once with the final colors, so observers never see the pre-contrast button
        // values.
        palette = built

        // The configured radii are taken directly as dp values, with no clamping.
        radiusButton = config.borderRadiusButtons.dp
        radiusPanel = config.borderRadiusPanel.dp
        appName = config.appName
        logoUrl = config.logoUrl
        logoDarkUrl = config.logoDarkUrl
        privacyPolicyUrl = config.privacyPolicyUrl
        skipWelcomeScreen = config.skipWelcomeScreen
        hideProgressBar = config.hideProgressBar
        fontFamily = config.fontFamily
    }

    /**
     * Follow the device's dark-mode preference. Only affects the resolved theme when the
     * integrator hasn't applied a white-label config - integrator branding always wins.
     */
    fun followDevice(isSystemDark: Boolean) {
        // deviceDark is still tracked while branded, so a later reset picks the right default
        // palette.
        if (isSystemDark == deviceDark) return
        deviceDark = isSystemDark
        // Re-resolve if not branded (an applied white-label config always wins).
        if (!isBranded) {
            palette = diditPalette()
        }
    }

    /** Sync from a Configuration directly. */
    fun followDevice(configuration: Configuration) {
        // Only UI_MODE_NIGHT_YES counts as dark. Undefined and NO both resolve to light.
        val isDark = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        followDevice(isDark)
    }

    /** Reset all state to initial values. */
    fun reset() {
        isBranded = false
        // The default palette follows the last known device mode rather than always returning to
        // light.
        palette = diditPalette()
        contrast = null
        radiusButton = DiditDimensions.radiusButton
        radiusPanel = DiditDimensions.radiusPanel
        appName = null
        logoUrl = null
        logoDarkUrl = null
        privacyPolicyUrl = null
        skipWelcomeScreen = false
        hideProgressBar = false
        // Matches the initial font value, so reset and first launch use the same font.
        fontFamily = "Inter"
    }

    /**
     * The URL of the logo to show for the current scheme. When the page is dark, prefer the
     * dark logo and fall back to the shared one; otherwise prefer the shared logo and fall back
     * to the dark one.
     */
    val displayLogoUrl: String?
        get() =
            if (isDark) {
                logoDarkUrl ?: logoUrl
            } else {
                logoUrl ?: logoDarkUrl
            }
}
