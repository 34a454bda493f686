// Stands for androidx.compose.runtime.Composition as a dialog or popup disposes it.
package unnamed;

public interface CompositionHandle {
    void dispose();
}
