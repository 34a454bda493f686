// Stands for androidx.lifecycle.ViewModel.
package unnamed;

public abstract class ViewModel extends androidx.lifecycle.ViewModel {
}
