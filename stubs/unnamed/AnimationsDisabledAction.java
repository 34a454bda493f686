// Stands for the SDK's compiled DisposableEffect block of HowToLoopKt.rememberAnimationsDisabled (an R8 lambda group;
// kind 1 only): watch the animator duration scale.
package unnamed;

import android.content.Context;
import me.didit.sdk.ui.components.HowToLoopKt;

public final class AnimationsDisabledAction implements ActionsHolder {
    private final Context context;
    private final MutableStateHolder state;

    public AnimationsDisabledAction(Context context, MutableStateHolder state, byte kind) {
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope) {
        return HowToLoopKt.animationsDisabledEffect(context, state, (DisposableEffectScope) scope);
    }
}
