// Stands for androidx.lifecycle.ViewModel (the base of a step coordinator kept by the flow).
package unnamed;

public abstract class BaseCoordinator extends androidx.lifecycle.ViewModel {
}
