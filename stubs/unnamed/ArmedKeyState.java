// Stands for the MutableIntState that mutableIntStateOf makes.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ArmedKeyState implements ArmedKey {
    private final MutableIntState real;

    public ArmedKeyState(int value) {
        real = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /**
     * Only the int accessors, not MutableIntState's boxed value property.
     */
    public int getIntValue() {
        return real.getIntValue();
    }

    public void setIntValue(int value) {
        real.setIntValue(value);
    }
}
