// Stands for androidx.compose.runtime.ControlledComposition (the composition a scope belongs to).
package unnamed;

public interface CompositionBase {
}
