// Stands for androidx.compose.runtime.CompositionLocalMap (one more name; LocalMapWrapper is the instance).
package unnamed;

public interface LocalsMap extends CompositionScope {
}
