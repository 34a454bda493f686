/*
 * Immutable node holding one x,y float pair; equality and hashing use both coordinates, and
 * toString prints them in ReflectiveQuadTo form.
 */
package unnamed;

// Path node for a reflective quadratic curve to (posX, posY).
public final class FloatPoint extends FloatPairBase {
    public final float posX;
    public final float posY;

    public FloatPoint(float posX, float posY) {
        super(1);
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatPoint)) {
            return false;
        }
        FloatPoint that = (FloatPoint) o;
        // Float.compare rather than == treats NaN as equal to NaN and tells 0.0f from -0.0f,
        // matching Float.hashCode.
        if (Float.compare(this.posX, that.posX) != 0) {
            return false;
        }
        return Float.compare(this.posY, that.posY) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31*hash(x) + hash(y), so swapping x and y usually changes it.
        int x = Float.hashCode(this.posX) * 31;
        return x + Float.hashCode(this.posY);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReflectiveQuadTo(x=")
                .append(this.posX)
                .append(", y=");
        return MessageFormatter.appendClose(builder, this.posY, ')');
    }
}
