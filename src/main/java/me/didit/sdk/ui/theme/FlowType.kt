/*
 * Supplies the Compose TextStyle values used across the verification flow's screens. Every style
 * is built fresh in its getter. Each build reads the configured body font family and whether the
 * current language uses plain type, so a later read reflects configuration changes. style and
 * overline give all styles except reference and number the same centered, untrimmed line height
 * and language-aware tracking. The ForJava functions at the end expose each style as a
 * TextStyleHolder under Java getter names.
 */
package me.didit.sdk.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import me.didit.sdk.DiditSdk
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.core.localization.SupportedLanguage
import unnamed.TextStyleHolder

/**
 * Typography tokens for the verification flow.
 */
internal object FlowType {
    /**
     * 450 lies between Normal (400) and Medium (500). It is used by quiet, button and pill.
     */
    val Book = FontWeight(450)

    /**
     * Center alignment with Trim.None splits extra line height evenly above and below each line,
     * including the first and last.
     */
    private val cssLines = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    )

    /**
     * Any family other than FontFamily.Default set on DiditTypography.body wins. Otherwise
     * diditGroteskFamily is used.
     */
    private val family: FontFamily?
        get() = DiditTypography.body.fontFamily
            .takeUnless { it == FontFamily.Default }
            ?: diditGroteskFamily

    /**
     * A custom body family also replaces the mono family, so reference, number and the overline
     * styles stop being monospaced.
     */
    private val monoFamily: FontFamily?
        get() = DiditTypography.body.fontFamily
            .takeUnless { it == FontFamily.Default }
            ?: diditGroteskMonoFamily

    /**
     * The configured language wins. The device locale is used only when there is no configuration
     * or no language set, and this is re-read on every access.
     */
    private val plain: Boolean
        get() = (DiditSdk.configuration?.languageLocale
            ?: SupportedLanguage.fromDeviceLocale()).usesPlainType

    /** Letter spacing is dropped for languages that use plain type. */
    @JvmName("tracking_gPEwrlM")
    fun tracking(em: TextUnit): TextUnit = if (plain) 0.sp else em

    /**
     * Every style built here goes through tracking, so letter spacing becomes 0 for plain-type
     * languages. Weight defaults to Normal.
     */
    private fun style(
        size: TextUnit,
        lineHeight: TextUnit,
        weight: FontWeight = FontWeight.Normal,
        letterSpacing: TextUnit = 0.sp,
    ) = TextStyle(
        fontSize = size,
        fontWeight = weight,
        fontFamily = family,
        letterSpacing = tracking(letterSpacing),
        lineHeight = lineHeight,
        lineHeightStyle = cssLines,
    )

    /**
     * Plain-type languages get the body family instead of mono, along with zero tracking.
     */
    private fun overline(letterSpacing: TextUnit) = TextStyle(
        fontSize = 11.sp,
        fontFamily = if (plain) family else monoFamily,
        letterSpacing = tracking(letterSpacing),
        lineHeight = 14.sp,
        lineHeightStyle = cssLines,
    )

    /**
     * Title and giant both use -0.5sp of tracking, while titleSmall eases it to -0.3sp.
     */
    @get:JvmName("titleStyle")
    val title: TextStyle
        get() = style(26.sp, 32.sp, FontWeight.SemiBold, (-0.5).sp)
    /** The centred headline of alert screens, a step above title. */
    @get:JvmName("giantStyle")
    val giant: TextStyle
        get() = style(30.sp, 36.sp, FontWeight.SemiBold, (-0.5).sp)
    @get:JvmName("brandStyle")
    val brand: TextStyle
        get() = style(15.sp, 20.sp, FontWeight.SemiBold)
    @get:JvmName("ledeStyle")
    val lede: TextStyle
        get() = style(16.sp, 24.sp)
    @get:JvmName("checkStyle")
    val check: TextStyle
        get() = style(15.sp, 20.sp)
    @get:JvmName("legalStyle")
    val legal: TextStyle
        get() = style(12.sp, 17.sp)
    @get:JvmName("smallStyle")
    val small: TextStyle
        get() = style(13.sp, 19.sp)
    @get:JvmName("toastStyle")
    val toast: TextStyle
        get() = style(14.sp, 20.sp)
    @get:JvmName("captionStyle")
    val caption: TextStyle
        get() = style(12.sp, 16.sp)
    /**
     * Em spacing scales with size: -0.06em at 14sp is about -0.84sp.
     */
    @get:JvmName("quietStyle")
    val quiet: TextStyle
        get() = style(14.sp, 20.sp, Book, (-0.06).em)
    /**
     * Derived from reference, so it keeps the mono family. Its 12sp line height equals the font
     * size.
     */
    @get:JvmName("numberStyle")
    val number: TextStyle
        get() = reference.copy(fontWeight = FontWeight.SemiBold, lineHeight = 12.sp)
    /**
     * Built directly rather than through style or overline, so it keeps the mono family and Normal
     * weight even for plain-type languages, and no tracking applies.
     */
    @get:JvmName("referenceStyle")
    val reference: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontFamily = monoFamily,
            lineHeight = 16.sp,
            lineHeightStyle = cssLines,
        )
    /**
     * Same weight and tracking as quiet, at 16sp, so -0.06em comes to about -0.96sp.
     */
    @get:JvmName("buttonStyle")
    val button: TextStyle
        get() = style(16.sp, 24.sp, Book, (-0.06).em)
    @get:JvmName("sheetTitleStyle")
    val sheetTitle: TextStyle
        get() = style(18.sp, 24.sp, FontWeight.SemiBold)
    @get:JvmName("sheetTextStyle")
    val sheetText: TextStyle
        get() = style(14.sp, 20.sp)
    @get:JvmName("inputStyle")
    val input: TextStyle
        get() = style(15.sp, 20.sp)
    @get:JvmName("pillStyle")
    val pill: TextStyle
        get() = style(13.sp, 18.sp, Book)
    @get:JvmName("titleSmallStyle")
    val titleSmall: TextStyle
        get() = style(22.sp, 28.sp, FontWeight.SemiBold, (-0.3).sp)
    /**
     * 0.8em at 11sp is about 8.8sp of spacing, which drops to 0 for plain-type languages.
     */
    @get:JvmName("labelStyle")
    val label: TextStyle
        get() = overline(0.8.em)
    /**
     * 0.055em at 11sp is about 0.6sp of spacing.
     */
    @get:JvmName("progressStyle")
    val progress: TextStyle
        get() = overline(0.055f.em)
    @get:JvmName("chipStyle")
    val chip: TextStyle
        get() = style(13.sp, 18.sp, FontWeight.SemiBold)
    @get:JvmName("cameraChipStyle")
    val cameraChip: TextStyle
        get() = style(12.sp, 16.sp, FontWeight.SemiBold)
    @get:JvmName("rowTitleStyle")
    val rowTitle: TextStyle
        get() = style(15.sp, 20.sp, FontWeight.SemiBold)
    @get:JvmName("rowTextStyle")
    val rowText: TextStyle
        get() = style(13.sp, 18.sp)

    // The styles as Java reads them (getX()), under the renamed style type the compiled code expects.
    @JvmName("getTitle") fun titleForJava() = TextStyleHolder(title)
    /**
     * Each wrapper calls its getter, so every call wraps a newly built style.
     */
    @JvmName("getGiant") fun giantForJava() = TextStyleHolder(giant)
    @JvmName("getBrand") fun brandForJava() = TextStyleHolder(brand)
    @JvmName("getLede") fun ledeForJava() = TextStyleHolder(lede)
    @JvmName("getCheck") fun checkForJava() = TextStyleHolder(check)
    @JvmName("getLegal") fun legalForJava() = TextStyleHolder(legal)
    @JvmName("getSmall") fun smallForJava() = TextStyleHolder(small)
    @JvmName("getToast") fun toastForJava() = TextStyleHolder(toast)
    @JvmName("getCaption") fun captionForJava() = TextStyleHolder(caption)
    @JvmName("getQuiet") fun quietForJava() = TextStyleHolder(quiet)
    @JvmName("getNumber") fun numberForJava() = TextStyleHolder(number)
    @JvmName("getReference") fun referenceForJava() = TextStyleHolder(reference)
    @JvmName("getButton") fun buttonForJava() = TextStyleHolder(button)
    @JvmName("getSheetTitle") fun sheetTitleForJava() = TextStyleHolder(sheetTitle)
    @JvmName("getSheetText") fun sheetTextForJava() = TextStyleHolder(sheetText)
    @JvmName("getInput") fun inputForJava() = TextStyleHolder(input)
    @JvmName("getPill") fun pillForJava() = TextStyleHolder(pill)
    @JvmName("getTitleSmall") fun titleSmallForJava() = TextStyleHolder(titleSmall)
    @JvmName("getLabel") fun labelForJava() = TextStyleHolder(label)
    @JvmName("getProgress") fun progressForJava() = TextStyleHolder(progress)
    @JvmName("getChip") fun chipForJava() = TextStyleHolder(chip)
    @JvmName("getCameraChip") fun cameraChipForJava() = TextStyleHolder(cameraChip)
    @JvmName("getRowTitle") fun rowTitleForJava() = TextStyleHolder(rowTitle)
    @JvmName("getRowText") fun rowTextForJava() = TextStyleHolder(rowText)
}
