/*
 * Two-argument composable lambda that captures a set of rendering arguments. When invoked with a
 * composer and an int, it forwards them to ActionContent.render together with a flags value.
 */
package unnamed;

public final class LaunchContinuation extends ArityLambda implements BinaryFunction {
    public final Modifier2 state;
    public final boolean enabled;
    public final boolean flag;
    public final ActionCallback callback;
    public final boolean flagEnabled;
    public final String label;
    public final OptionSet options;
    public final ComposableSink handler;

    public LaunchContinuation(Modifier2 modifier, boolean enabled, boolean flag, ActionCallback actionCallback, boolean flagEnabled, String str, OptionSet options, ComposableSink actionCallback2, int flags) {
        // Passes arity 2 to the base class, matching the two arguments invoke accepts.
        super(2);
        this.state = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.callback = actionCallback;
        this.flagEnabled = flagEnabled;
        this.label = str;
        this.options = options;
        this.handler = actionCallback2;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer Composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The value given to render comes from UpdateFlags.update applied to a fixed constant,
        // independent of the invoke arguments.
        int n = UpdateFlags.update(12582913);
        ActionContent.render(this.state, this.enabled, this.flag, this.callback, this.flagEnabled, this.label, this.options, this.handler, Composer, n);
        return Unit.INSTANCE;
    }
}
