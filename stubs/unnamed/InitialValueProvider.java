// Stands for the R8-merged lambda class of one-argument functions; kind 17 is rememberRetained's
// default onDispose, which does nothing.
package unnamed;

import me.didit.sdk.ui.flow.RetainedStepsKt;

public final class InitialValueProvider implements ActionsHolder {
    public InitialValueProvider(byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        return RetainedStepsKt.defaultOnDispose(value);
    }
}
