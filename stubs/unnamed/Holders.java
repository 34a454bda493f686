// Hands the library value behind a renamed wrapper or holder to library calls.
package unnamed;

final class Holders {
    private Holders() {
    }

    static Object unwrap(Object value) {
        if (value instanceof ix2) {
            return ((ix2) value).real;
        }
        if (value instanceof LocalMapWrapper) {
            return ((LocalMapWrapper) value).real;
        }
        if (value instanceof ModifierWrapper) {
            return ModifierWrapper.unwrap((ModifierWrapper) value);
        }
        return value;
    }
}
