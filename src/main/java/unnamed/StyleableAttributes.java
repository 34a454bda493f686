/*
 * Holds six public int arrays of attribute values, in the order written.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] colorAttrs = new int[]{16843173, 16843551, 16844359, 2130968622, 2130969170};
    public static final int[] dimenAttrs = new int[]{2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078};
    public static final int[] styleAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969069, 2130969079, 2130969080, 2130969081, 2130969734};
    /**
     * paddingAttrs repeats two values from dimenAttrs and one from styleAttrs, and iconAttrs
     * shares its first value with colorAttrs.
     */
    public static final int[] paddingAttrs = new int[]{2130969077, 2130969078, 2130969080};
    public static final int[] textAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] iconAttrs = new int[]{16843173, 16844052};
}
