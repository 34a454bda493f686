// Stands for androidx.compose.runtime.CompositionLocalMap (one more name; see LocalMapWrapper).
package unnamed;

public interface LocalsMap extends LocalValues {
}
