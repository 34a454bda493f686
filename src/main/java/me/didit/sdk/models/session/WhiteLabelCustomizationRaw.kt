package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * Per-session white-label branding overrides. Every field is optional and
 * stays null when the payload does not carry it.
 */
data class WhiteLabelCustomizationRaw(
    @SerializedName("border_radius_buttons") val borderRadiusButtons: Int? = null,
    @SerializedName("border_radius_panel") val borderRadiusPanel: Int? = null,

    @SerializedName("color_background") val colorBackground: String? = null,
    @SerializedName("color_button_text_1") val colorButtonText1: String? = null,
    @SerializedName("color_button_text_2") val colorButtonText2: String? = null,
    @SerializedName("color_on_background") val colorOnBackground: String? = null,
    @SerializedName("color_on_panel_1") val colorOnPanel1: String? = null,
    @SerializedName("color_on_panel_2") val colorOnPanel2: String? = null,
    @SerializedName("color_panel") val colorPanel: String? = null,
    @SerializedName("color_panel_10") val colorPanel10: String? = null,
    @SerializedName("color_primary") val colorPrimary: String? = null,
    @SerializedName("color_secondary") val colorSecondary: String? = null,
    @SerializedName("color_button_1") val colorButton1: String? = null,
    @SerializedName("color_button_2") val colorButton2: String? = null,
    @SerializedName("color_pill_text") val colorPillText: String? = null,

    @SerializedName("font_family") val fontFamily: String? = null,
    @SerializedName("font_url") val fontUrl: String? = null,
    @SerializedName("font_weights") val fontWeights: List<String>? = null,

    @SerializedName("is_active") val isActive: Boolean? = null,

    @SerializedName("logo_rectangular") val logoRectangular: String? = null,
    /** Dark-theme variant of `logo_rectangular`. */
    @SerializedName("logo_rectangular_dark") val logoRectangularDark: String? = null,
    @SerializedName("favicon") val favicon: String? = null,
    @SerializedName("app_public_name") val appPublicName: String? = null,
    @SerializedName("app_name") val appName: String? = null,
    @SerializedName("privacy_policy_url") val privacyPolicyUrl: String? = null,
    @SerializedName("callback_seconds") val callbackSeconds: Int? = null,
    @SerializedName("skip_welcome_screen") val skipWelcomeScreen: Boolean? = null,
    @SerializedName("disable_login_with_didit") val disableLoginWithDidit: Boolean? = null,
    @SerializedName("hide_progress_bar") val hideProgressBar: Boolean? = null,
    /** Copy overrides as a two-level map of string keys to text. */
    @SerializedName("copy_overrides") val copyOverrides: Map<String, Map<String, String>>? = null,
    @SerializedName("completion_display_mode") val completionDisplayMode: String? = null,
)
