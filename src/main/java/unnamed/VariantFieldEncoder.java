/*
 * A singleton encoder whose static initializer makes three d85.j calls from wm5 and zl5 numbered 1
 * to 3 with um5.DEFAULT.
 */
package unnamed;

public final class VariantFieldEncoder implements u83 {
    public static final VariantFieldEncoder INSTANCE = new VariantFieldEncoder();

    static {
        d85.o(d85.j(wm5.class, new zl5(1, um5.DEFAULT)));
        d85.o(d85.j(wm5.class, new zl5(2, um5.DEFAULT)));
        d85.o(d85.j(wm5.class, new zl5(3, um5.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            v83 output = (v83)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
