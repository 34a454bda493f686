// Stands for androidx.compose.runtime.MutableState of the document AI step.
package unnamed;

public interface MutableStepState extends MutableStateHolder {
}
