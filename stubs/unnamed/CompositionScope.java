// Stands for androidx.compose.runtime.CompositionLocalMap (one more name; see LocalMapWrapper).
package unnamed;

public interface CompositionScope extends CompositionRef {
}
