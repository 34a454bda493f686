/*
 * Shared default theme tokens: Primary as the colour role and LabelLarge as the text style.
 */
package unnamed;

public abstract class ThemeDefaults {

    public static final ColorToken DefaultColorRole = ColorToken.Primary;

    public static final TypographyToken DefaultTextStyle = TypographyToken.LabelLarge;
}
