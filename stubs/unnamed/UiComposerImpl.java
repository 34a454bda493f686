// Stands for androidx.compose.runtime.ComposerImpl (one more name of the composer; see ComposerWrapper).
package unnamed;

public abstract class UiComposerImpl extends UiComposer {
}
