// Stands for the default shape value DefaultsHolder names (unidentified Compose defaults).
package unnamed;

public final class ShapeValue {
    public static final ShapeValue DEFAULT = new ShapeValue();

    private ShapeValue() {
    }
}
