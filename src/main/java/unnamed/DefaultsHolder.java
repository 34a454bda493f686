package unnamed;

public abstract class DefaultsHolder {

    public static final ShapeValue DefaultShapeValue = ShapeValue.DEFAULT;

    static {
        // Reads DimensionDefaults.BASE during class initialization
        int base = DimensionDefaults.BASE;
    }
}
