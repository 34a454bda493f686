/*
 * A singleton encoder whose static initializer makes six d85 calls. Each call is built from lk5
 * with an rj5 numbered 1 to 6 and hk5.DEFAULT, in ascending order.
 */
package unnamed;

public final class ExtendedFieldEncoder implements u83 {
    public static final ExtendedFieldEncoder INSTANCE = new ExtendedFieldEncoder();

    static {
        d85.o(d85.i(lk5.class, new rj5(1, hk5.DEFAULT)));
        d85.o(d85.i(lk5.class, new rj5(2, hk5.DEFAULT)));
        d85.o(d85.i(lk5.class, new rj5(3, hk5.DEFAULT)));
        d85.o(d85.i(lk5.class, new rj5(4, hk5.DEFAULT)));
        d85.o(d85.i(lk5.class, new rj5(5, hk5.DEFAULT)));
        d85.o(d85.i(lk5.class, new rj5(6, hk5.DEFAULT)));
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
