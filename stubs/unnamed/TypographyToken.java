// Stands for material3's TypographyKeyTokens (the text styles a token names).
package unnamed;

public enum TypographyToken {
    LabelLarge
}
