/*
 * Concrete insets builder, created either empty or from a WindowInsetsState.
 */
package unnamed;

public final class DefaultStateHolder extends InsetsBuilderBase {
    public DefaultStateHolder() {
    }

    public DefaultStateHolder(WindowInsetsState rootView) {
        super(rootView);
    }
}
