// Stands for androidx.compose.runtime.RememberObserverHolder (the remembered value it wraps).
package unnamed;

public class RememberedValue {
    public final Object value;

    public RememberedValue(Object value) {
        this.value = value;
    }
}
