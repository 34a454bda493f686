// Stands for androidx.compose.runtime.CompositionLocalMap (one more name; see LocalMapWrapper).
package unnamed;

public interface CompositionLocalsMap extends androidx.compose.runtime.CompositionLocalMap {
}
