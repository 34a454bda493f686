// Stands for androidx.compose.runtime.ComposerImpl (one more name of the composer; see ComposerWrapper).
package unnamed;

public abstract class ComposerImpl extends Composer {
    /** The composition's density (LocalDensity). */
    public final Density currentDensity() {
        return new Density.Of((androidx.compose.ui.unit.Density) consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()));
    }

    /** currentCompositionLocalMap under the questionnaire fields' name. */
    public final LocalMapWrapper currentScope() {
        return getCurrentLocals();
    }

    /** A replaceable group keyed key (closed with endGroup(false)). */
    public final void startGroupWithKey(int key) {
        startReplaceGroup(key);
    }
}
