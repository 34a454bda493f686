// Stands for material3's ColorSchemeKeyTokens (the colour roles a token names).
package unnamed;

public enum ColorToken {
    Primary
}
