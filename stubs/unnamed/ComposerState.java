// Stands for androidx.compose.runtime.ComposerImpl (one more name; see ComposerWrapper).
package unnamed;


public abstract class ComposerState extends ComposerApi {
}
