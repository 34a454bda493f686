/*
 * Tracks a color and calls onColorChanged only when setColor gets a value that ColorValue.areEqual
 * finds different; isValid always returns true.
 */
package unnamed;

public final class ColorChangeNotifier extends ColorNodeBase implements ColorSetter {
    public ActionsHolder onColorChanged;
    public long color;

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void setColor(long value) {
        if (!ColorValue.areEqual(color, value)) {
            // The callback runs before the field is updated, so it still sees the old color.
            onColorChanged.invoke(new ColorValue(value));
            color = value;
        }
    }
}
