// Stands for the model base BaseViewModel extends (unidentified).
package unnamed;

public abstract class ViewModelBase {
}
