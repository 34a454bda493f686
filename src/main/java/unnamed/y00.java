/*
 * Default sizes, paddings and color sets for filled and text buttons. Each default color set is
 * read from the composition's color scheme, built from tokens, and cached on that scheme, so later
 * calls reuse the same instance.
 */
package unnamed;

public abstract class y00 {

    public static final PaddingSpec contentPadding = new PaddingSpec(24, 8, 24, 8);
    public static final PaddingSpec textContentPadding = new PaddingSpec(12, 8, 12, 8);
    public static final float minWidth;
    public static final float minHeight;
    public static final float iconSpacing;

    static {
        minWidth = 58.0f;
        minHeight = 40.0f;
        ColorToken token = FilledButtonColorTokens.containerColor;
        iconSpacing = 8.0f;
    }

    public static ButtonColorSet buttonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, jo0 composer, int defaults) {
        // Bits 4 and 8 of defaults mean the caller omitted the disabled colors. Those colors
        // become unspecified, and withColors then keeps the scheme defaults for them.
        long resolvedDisabledContainer = (defaults & 4) != 0 ? ColorValues.unspecified : disabledContainerColor;
        long resolvedDisabledContent = (defaults & 8) != 0 ? ColorValues.unspecified : disabledContentColor;
        LocalKey schemeKey = ColorSchemes.localColorScheme;
        SchemeColors scheme = (SchemeColors) ((qo0) composer).j(schemeKey);
        ButtonColorSet colors = scheme.defaultButtonColors;
        // The disabled colors are the token colors at 12% alpha for the container and 38% alpha
        // for the label.
        if (colors == null) {
            colors = new ButtonColorSet(ColorSchemes.fromToken(scheme, FilledButtonColorTokens.containerColor), ColorSchemes.fromToken(scheme, FilledButtonColorTokens.labelTextColor), ColorValues.withAlpha(0.12f, ColorSchemes.fromToken(scheme, FilledButtonColorTokens.disabledContainerColor)), ColorValues.withAlpha(0.38f, ColorSchemes.fromToken(scheme, FilledButtonColorTokens.disabledLabelTextColor)));
            scheme.defaultButtonColors = colors;
        }
        // The caller's colors override the cached defaults.
        return colors.withColors(containerColor, contentColor, resolvedDisabledContainer, resolvedDisabledContent);
    }

    /**
     * A text button's container is transparent whether enabled or disabled. Only the label color
     * comes from the tokens, and it uses 38% alpha when disabled.
     */
    public static ButtonColorSet textButtonColors(SchemeColors scheme) {
        ButtonColorSet colors = scheme.defaultTextButtonColors;
        if (colors == null) {
            long transparent = ColorValues.transparent;
            colors = new ButtonColorSet(transparent, ColorSchemes.fromToken(scheme, TextButtonColorTokens.labelTextColor), transparent, ColorValues.withAlpha(0.38f, ColorSchemes.fromToken(scheme, TextButtonColorTokens.disabledLabelTextColor)));
            scheme.defaultTextButtonColors = colors;
        }
        return colors;
    }
}
