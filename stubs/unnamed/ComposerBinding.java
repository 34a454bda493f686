// Stands for androidx.compose.runtime.CompositionLocalMap as a type (one more name; see LocalMapWrapper).
package unnamed;

public interface ComposerBinding {
}
