// Stands for an R8 lambda group of the selfie loop's state callbacks: kind 14 hands the video's showing flag to
// the callback held in the state, kind 15 sets the poster's showing state.
package unnamed;

import me.didit.sdk.features.face.ui.SelfieIntroVideoKt;

public final class StateDispatchLambda implements ActionsHolder {
    private final MutableStateHolder state;
    private final byte kind;

    public StateDispatchLambda(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        boolean showing = ((Boolean) value).booleanValue();
        if (kind == 14) {
            return SelfieIntroVideoKt.onVideoStateChanged(state, showing);
        }
        return SelfieIntroVideoKt.onPosterStateChanged(state, showing);
    }
}
