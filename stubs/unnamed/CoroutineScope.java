// Stands for kotlinx.coroutines.CoroutineScope (the scope a Retained value owns).
package unnamed;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
