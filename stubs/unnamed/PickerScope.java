// Stands for kotlinx.coroutines.CoroutineScope (the file picker's scope).
package unnamed;

public interface PickerScope extends kotlinx.coroutines.CoroutineScope {
}
