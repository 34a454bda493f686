// Stands for androidx.compose.runtime.Composer (one more name of the composer; see ComposerWrapper).
package unnamed;

public abstract class RequestTracker extends ComposerApi {
}
