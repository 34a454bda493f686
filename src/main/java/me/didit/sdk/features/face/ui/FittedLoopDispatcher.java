package me.didit.sdk.features.face.ui;

import androidx.lifecycle.Lifecycle;

import unnamed.ActionsHolder;
import unnamed.DisposableEffectScope;

/**
 * id 0 stood for FittedLoopColumn's measure policy, now inline in FaceIntroScreen.kt; any other id starts
 * the lifecycle effect from (lifecycle, player).
 */
public final class FittedLoopDispatcher implements ActionsHolder {
    public final byte id;
    public final Object first;
    public final Object second;

    public FittedLoopDispatcher(Object first, Object second, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // FaceIntroScreen.kt's FittedLoopColumn measures inline; the compiler makes no
                // FaceIntroScreenKt$FittedLoopColumn$1$1 class for this kind to call.
                throw new UnsupportedOperationException("FittedLoopColumn measures inline");
            default:
                // LoopingVideo builds this with id 1, first holding the lifecycle and second the
                // player.
                return SelfieIntroVideoKt.startLifecycleEffect((Lifecycle) this.first, (LoopingPlayer) this.second, (DisposableEffectScope) obj);
        }
    }
}
