// Stands for androidx.compose.runtime.CompositionLocalAccessorScope (a computed composition local's default reads other locals in it).
package unnamed;

public interface LocalReader extends androidx.compose.runtime.CompositionLocalAccessorScope {
}
