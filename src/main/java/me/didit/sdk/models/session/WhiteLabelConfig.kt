/*
 * Holds the branding and behaviour settings for the UI as one immutable value, with every styling
 * field non-null. The companion builds it in two ways. default() fills every field from private
 * constants. from() maps a raw customization object, using those same constants wherever a styling
 * value or flag is null, and passing optional URLs, text and overrides through unchanged. A null
 * raw object yields null rather than defaults, so the caller decides when to fall back to
 * default(). Colours stay as strings and are neither parsed nor validated here.
 */
package me.didit.sdk.models.session

/**
 * Nullable properties mean "not provided" and stay null; every non-null property always carries
 * either the raw value or a default constant.
 */
data class WhiteLabelConfig(
    val borderRadiusButtons: Int,
    val borderRadiusPanel: Int,
    val colorBackground: String,
    val colorButtonText1: String,
    val colorButtonText2: String,
    val colorOnBackground: String,
    val colorOnPanel1: String,
    val colorOnPanel2: String,
    val colorPanel: String,
    val colorPanel10: String,
    val colorPrimary: String,
    val colorSecondary: String,
    val colorButton1: String,
    val colorButton2: String,
    val colorPillText: String,
    val fontFamily: String,
    val fontUrl: String?,
    val fontWeights: List<String>,
    val isActive: Boolean,
    val logoUrl: String?,
    val logoDarkUrl: String?,
    val favicon: String?,
    val appName: String?,
    val privacyPolicyUrl: String?,
    val callbackSeconds: Int?,
    val skipWelcomeScreen: Boolean,
    val disableLoginWithDidit: Boolean?,
    val hideProgressBar: Boolean,
    val copyOverrides: Map<String, Map<String, String>>?,
    val completionDisplayMode: CompletionDisplayMode,
) {
    /**
     * Both builders share these constants. A raw object whose fields are all null therefore gets
     * the same values as default() for every field except completionDisplayMode, which depends on
     * what CompletionDisplayMode.from(null) returns.
     */
    companion object {
        private const val DEFAULT_BORDER_RADIUS_BUTTONS = 12
        private const val DEFAULT_BORDER_RADIUS_PANEL = 10
        /**
         * Colours are "#rrggbb" strings, and some defaults repeat: the panel colour equals button
         * 1, and primary equals button text 2.
         */
        private const val DEFAULT_COLOR_BACKGROUND = "#fefefe"
        private const val DEFAULT_COLOR_BUTTON_1 = "#2667ff"
        private const val DEFAULT_COLOR_BUTTON_2 = "#f8f8f8"
        private const val DEFAULT_COLOR_BUTTON_TEXT_1 = "#ffffff"
        private const val DEFAULT_COLOR_BUTTON_TEXT_2 = "#1a1a1a"
        private const val DEFAULT_COLOR_ON_BACKGROUND = "#191919"
        private const val DEFAULT_COLOR_ON_PANEL_1 = "#6e6e73"
        private const val DEFAULT_COLOR_ON_PANEL_2 = "#f8f8f8"
        private const val DEFAULT_COLOR_PANEL = "#2667ff"
        private const val DEFAULT_COLOR_PANEL_10 = "#191919"
        private const val DEFAULT_COLOR_PRIMARY = "#1a1a1a"
        private const val DEFAULT_COLOR_SECONDARY = "#9da1a1"
        private const val DEFAULT_COLOR_PILL_TEXT = "#111827"
        /**
         * Used whenever the raw font family is null. Neither builder supplies a fontUrl of its
         * own, so the default family comes with no font source.
         */
        private const val DEFAULT_FONT_FAMILY = "Inter"

        /**
         * Returns a new instance on each call, with isActive false and every optional link, name,
         * timer and override left null.
         */
        fun default(): WhiteLabelConfig = WhiteLabelConfig(
            borderRadiusButtons = DEFAULT_BORDER_RADIUS_BUTTONS,
            borderRadiusPanel = DEFAULT_BORDER_RADIUS_PANEL,
            colorBackground = DEFAULT_COLOR_BACKGROUND,
            colorButtonText1 = DEFAULT_COLOR_BUTTON_TEXT_1,
            colorButtonText2 = DEFAULT_COLOR_BUTTON_TEXT_2,
            colorOnBackground = DEFAULT_COLOR_ON_BACKGROUND,
            colorOnPanel1 = DEFAULT_COLOR_ON_PANEL_1,
            colorOnPanel2 = DEFAULT_COLOR_ON_PANEL_2,
            colorPanel = DEFAULT_COLOR_PANEL,
            colorPanel10 = DEFAULT_COLOR_PANEL_10,
            colorPrimary = DEFAULT_COLOR_PRIMARY,
            colorSecondary = DEFAULT_COLOR_SECONDARY,
            colorButton1 = DEFAULT_COLOR_BUTTON_1,
            colorButton2 = DEFAULT_COLOR_BUTTON_2,
            colorPillText = DEFAULT_COLOR_PILL_TEXT,
            fontFamily = DEFAULT_FONT_FAMILY,
            fontUrl = null,
            fontWeights = emptyList(),
            isActive = false,
            logoUrl = null,
            logoDarkUrl = null,
            favicon = null,
            appName = null,
            privacyPolicyUrl = null,
            callbackSeconds = null,
            skipWelcomeScreen = false,
            disableLoginWithDidit = null,
            hideProgressBar = false,
            copyOverrides = null,
            completionDisplayMode = CompletionDisplayMode.DECISION,
        )

        /**
         * Converts raw data field by field. Missing styling values and Boolean flags fall back to
         * defaults, while values that may legitimately be absent keep their null.
         */
        fun from(raw: WhiteLabelCustomizationRaw?): WhiteLabelConfig? {
            // A missing customization produces null, not default(), so callers can distinguish "no
            // customization" from "customization with defaults".
            if (raw == null) return null
            // appName prefers appPublicName: with appPublicName "X" and appName "Y" the result is
            // "X", and appName is used only when appPublicName is null. The logos come from the
            // rectangular logo fields. disableLoginWithDidit is the only flag without a false
            // fallback, so null stays distinct from false.
            return WhiteLabelConfig(
                borderRadiusButtons = raw.borderRadiusButtons ?: DEFAULT_BORDER_RADIUS_BUTTONS,
                borderRadiusPanel = raw.borderRadiusPanel ?: DEFAULT_BORDER_RADIUS_PANEL,
                colorBackground = raw.colorBackground ?: DEFAULT_COLOR_BACKGROUND,
                colorButtonText1 = raw.colorButtonText1 ?: DEFAULT_COLOR_BUTTON_TEXT_1,
                colorButtonText2 = raw.colorButtonText2 ?: DEFAULT_COLOR_BUTTON_TEXT_2,
                colorOnBackground = raw.colorOnBackground ?: DEFAULT_COLOR_ON_BACKGROUND,
                colorOnPanel1 = raw.colorOnPanel1 ?: DEFAULT_COLOR_ON_PANEL_1,
                colorOnPanel2 = raw.colorOnPanel2 ?: DEFAULT_COLOR_ON_PANEL_2,
                colorPanel = raw.colorPanel ?: DEFAULT_COLOR_PANEL,
                colorPanel10 = raw.colorPanel10 ?: DEFAULT_COLOR_PANEL_10,
                colorPrimary = raw.colorPrimary ?: DEFAULT_COLOR_PRIMARY,
                colorSecondary = raw.colorSecondary ?: DEFAULT_COLOR_SECONDARY,
                colorButton1 = raw.colorButton1 ?: DEFAULT_COLOR_BUTTON_1,
                colorButton2 = raw.colorButton2 ?: DEFAULT_COLOR_BUTTON_2,
                colorPillText = raw.colorPillText ?: DEFAULT_COLOR_PILL_TEXT,
                fontFamily = raw.fontFamily ?: DEFAULT_FONT_FAMILY,
                fontUrl = raw.fontUrl,
                fontWeights = raw.fontWeights ?: emptyList(),
                isActive = raw.isActive ?: false,
                logoUrl = raw.logoRectangular,
                logoDarkUrl = raw.logoRectangularDark,
                favicon = raw.favicon,
                appName = raw.appPublicName ?: raw.appName,
                privacyPolicyUrl = raw.privacyPolicyUrl,
                callbackSeconds = raw.callbackSeconds,
                skipWelcomeScreen = raw.skipWelcomeScreen ?: false,
                disableLoginWithDidit = raw.disableLoginWithDidit,
                hideProgressBar = raw.hideProgressBar ?: false,
                copyOverrides = raw.copyOverrides,
                completionDisplayMode = CompletionDisplayMode.from(raw.completionDisplayMode),
            )
        }
    }
}
