// Stands for androidx.compose.runtime.CompositionImpl (its composer).
package unnamed;

public class ComposeHost {
    public final ComposerCore composer;

    public ComposeHost(ComposerCore composer) {
        this.composer = composer;
    }
}
