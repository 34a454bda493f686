// Stands for androidx.compose.runtime.Composer (the base of the renamed composer types; ComposerWrapper is the one instance).
package unnamed;

public abstract class jo0 implements androidx.compose.runtime.Composer {
    @Override
    public abstract ComposerWrapper startRestartGroup(int key);

    @Override
    public abstract ScopeWrapper endRestartGroup();

    @Override
    public abstract LocalMapWrapper getCurrentCompositionLocalMap();
}
