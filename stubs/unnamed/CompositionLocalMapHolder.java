// Stands for androidx.compose.runtime.CompositionLocalMap (one more name of the map LocalMapWrapper wraps).
package unnamed;

public interface CompositionLocalMapHolder {
}
