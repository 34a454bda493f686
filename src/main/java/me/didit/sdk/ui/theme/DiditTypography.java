/*
 * Keeps the SDK's text styles as static fields built from a fixed scale of sizes, line-height
 * factors and letter spacings, all in the family held in currentFontFamily. buildStyle combines
 * one weight, size, factor and spacing into a style. setFontFamily and resetFont swap the family
 * and then call rebuildStyles, which replaces every style, so the getters return the new objects
 * from then on. Styles handed out earlier keep the old family, because a rebuild makes new objects
 * rather than changing the old ones.
 */
package me.didit.sdk.ui.theme;

import unnamed.FontFamily;
import unnamed.FontWeight;
import unnamed.TextStyle;
import unnamed.TextUnitValues;
import unnamed.TextUnits;

public final class DiditTypography {
    /**
     * These factors multiply the font size in buildStyle; the tight factor of 1.1 goes only to
     * largeTitle.
     */
    private static final float lineHeightLoose = 1.5f;
    private static final float lineHeightNormal = 1.22f;
    private static final float lineHeightRelaxed = 1.4f;
    private static final float lineHeightTight = 1.1f;
    public static final DiditTypography INSTANCE = new DiditTypography();
    /**
     * Size scale in sp, running from 13 up to 34.
     */
    private static final long fontXS = TextUnits.sp(13);
    private static final long fontSM = TextUnits.sp(15);
    private static final long fontBase = TextUnits.sp(17);
    private static final long fontMD = TextUnits.sp(19);
    private static final long fontLG = TextUnits.sp(21);
    private static final long fontXL = TextUnits.sp(23);
    private static final long fontXXL = TextUnits.sp(27);
    private static final long fontXXXL = TextUnits.sp(34);
    /**
     * Negative spacings pull letters closer together; only stepLabel uses the positive wide
     * spacing, and only largeTitle uses the tight one.
     */
    private static final long letterSpacingTight = TextUnits.spFromDouble(-0.84d);
    private static final long letterSpacingNormal = TextUnits.spFromDouble(-0.78d);
    private static final long letterSpacingWide = TextUnits.spFromDouble(0.18d);
    /**
     * buildStyle reads this at build time, so it must hold the intended family before any rebuild.
     */
    private static FontFamily currentFontFamily = FontFamily.DEFAULT;
    /**
     * Java runs static initializers in textual order, so these style fields must stay below the
     * sizes, spacings and currentFontFamily; placed above them, buildStyle would read 0 and null.
     * INSTANCE is already set by this point, which lets these initializers call buildStyle on it.
     */
    private static TextStyle largeTitle = INSTANCE.buildStyle(FontWeight.SEMI_BOLD, fontXXXL, lineHeightTight, letterSpacingTight);
    private static TextStyle title = INSTANCE.buildStyle(FontWeight.SEMI_BOLD, fontXXL, lineHeightNormal, letterSpacingNormal);
    private static TextStyle headline = INSTANCE.buildStyle(FontWeight.SEMI_BOLD, fontLG, lineHeightNormal, letterSpacingNormal);
    private static TextStyle body = INSTANCE.buildStyle(FontWeight.NORMAL, fontBase, lineHeightRelaxed, letterSpacingNormal);
    private static TextStyle bodyMedium = INSTANCE.buildStyle(FontWeight.MEDIUM, fontBase, lineHeightRelaxed, letterSpacingNormal);
    private static TextStyle caption = INSTANCE.buildStyle(FontWeight.MEDIUM, fontSM, lineHeightRelaxed, letterSpacingNormal);
    private static TextStyle smallCaption = INSTANCE.buildStyle(FontWeight.MEDIUM, fontXS, lineHeightRelaxed, letterSpacingNormal);
    private static TextStyle button = INSTANCE.buildStyle(FontWeight.MEDIUM, fontSM, lineHeightNormal, letterSpacingNormal);
    private static TextStyle stepLabel = INSTANCE.buildStyle(FontWeight.MEDIUM, fontXS, lineHeightNormal, letterSpacingWide);
    private static TextStyle stepTitle = INSTANCE.buildStyle(FontWeight.SEMI_BOLD, fontBase, lineHeightNormal, letterSpacingNormal);
    private static TextStyle link = INSTANCE.buildStyle(FontWeight.MEDIUM, fontSM, lineHeightRelaxed, letterSpacingNormal);
    public static final int $stable = 8;

    private DiditTypography() {
    }

    // Line height is the font size scaled by the given factor, packed as an sp unit
    private final TextStyle buildStyle(FontWeight fontWeight, long fontSize, float lineHeight, long letterSpacing) {
        // For largeTitle, a 34 sp size and factor 1.1 give a 37.4 line height; for body, 17 and
        // 1.4 give 23.8.
        return new TextStyle(0L, fontSize, fontWeight, currentFontFamily, letterSpacing, 0, TextUnits.pack(TextUnitValues.value(fontSize) * lineHeight, 4294967296L), null, 16645977);
    }

    /**
     * Every assignment repeats its initializer's weight, size, factor and spacing, so a rebuild
     * changes only the family; a style added above must also be added here, or it keeps the family
     * it was first built with.
     */
    private final void rebuildStyles() {
        FontWeight thin = FontWeight.THIN;
        FontWeight semiBold = FontWeight.SEMI_BOLD;
        largeTitle = buildStyle(semiBold, fontXXXL, lineHeightTight, letterSpacingTight);
        long xxl = fontXXL;
        long normalSpacing = letterSpacingNormal;
        title = buildStyle(semiBold, xxl, lineHeightNormal, normalSpacing);
        headline = buildStyle(semiBold, fontLG, lineHeightNormal, normalSpacing);
        long base = fontBase;
        body = buildStyle(FontWeight.NORMAL, base, lineHeightRelaxed, normalSpacing);
        bodyMedium = buildStyle(FontWeight.MEDIUM, base, lineHeightRelaxed, normalSpacing);
        long small = fontSM;
        caption = buildStyle(FontWeight.MEDIUM, small, lineHeightRelaxed, normalSpacing);
        long extraSmall = fontXS;
        smallCaption = buildStyle(FontWeight.MEDIUM, extraSmall, lineHeightRelaxed, normalSpacing);
        button = buildStyle(FontWeight.MEDIUM, small, lineHeightNormal, normalSpacing);
        stepLabel = buildStyle(FontWeight.MEDIUM, extraSmall, lineHeightNormal, letterSpacingWide);
        stepTitle = buildStyle(FontWeight.SEMI_BOLD, base, lineHeightNormal, normalSpacing);
        link = buildStyle(FontWeight.MEDIUM, small, lineHeightRelaxed, normalSpacing);
    }

    public final TextStyle getBody() {
        return body;
    }

    public final TextStyle getBodyMedium() {
        return bodyMedium;
    }

    public final TextStyle getButton() {
        return button;
    }

    public final TextStyle getCaption() {
        return caption;
    }

    public final long getFontBase_XSAIIZE() {
        return fontBase;
    }

    public final long getFontLG_XSAIIZE() {
        return fontLG;
    }

    public final long getFontMD_XSAIIZE() {
        return fontMD;
    }

    public final long getFontSM_XSAIIZE() {
        return fontSM;
    }

    public final long getFontXL_XSAIIZE() {
        return fontXL;
    }

    public final long getFontXS_XSAIIZE() {
        return fontXS;
    }

    public final long getFontXXL_XSAIIZE() {
        return fontXXL;
    }

    public final long getFontXXXL_XSAIIZE() {
        return fontXXXL;
    }

    public final TextStyle getHeadline() {
        return headline;
    }

    public final TextStyle getLargeTitle() {
        return largeTitle;
    }

    public final TextStyle getLink() {
        return link;
    }

    public final TextStyle getSmallCaption() {
        return smallCaption;
    }

    public final TextStyle getStepLabel() {
        return stepLabel;
    }

    public final TextStyle getStepTitle() {
        return stepTitle;
    }

    public final TextStyle getTitle() {
        return title;
    }

    /**
     * Returns to FontFamily.DEFAULT, the family the static fields start with, and rebuilds so the
     * getters match the initial styles.
     */
    public final void resetFont() {
        currentFontFamily = FontFamily.DEFAULT;
        rebuildStyles();
    }

    public final void setFontFamily(FontFamily fontFamily) {
        // A null argument selects the default family instead of being stored.
        if (fontFamily == null) {
            fontFamily = FontFamily.DEFAULT;
        }
        currentFontFamily = fontFamily;
        rebuildStyles();
    }
}
