/*
 * An element that always reports itself as enabled and never as empty. copy returns this same
 * instance instead of a new one.
 */
package unnamed;

public final class ConstantTrueValue extends ElementBase implements ElementContract {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ConstantTrueValue copy() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
