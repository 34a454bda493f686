/*
 * Three mouse buttons with ordinals Left 0, Middle 1 and Right 2, so reordering them changes each
 * ordinal.
 */
package unnamed;

public enum MouseButton {
    Left,
    Middle,
    Right
}
