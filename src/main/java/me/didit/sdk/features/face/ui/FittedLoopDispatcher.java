package me.didit.sdk.features.face.ui;

import java.util.List;

import unnamed.ActionsHolder;
import unnamed.DisposableEffectScope;
import unnamed.LifecycleHost;
import unnamed.MeasureScope;

/**
 * id 0 measures with two lists; any other id starts the lifecycle effect from (lifecycle, player).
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
                return FaceIntroScreenKt$FittedLoopColumn$1$1.measure((List) this.first, (List) this.second, (MeasureScope) obj);
            default:
                // LoopingVideo builds this with id 1, first holding the lifecycle and second the
                // player.
                return SelfieIntroVideoKt.startLifecycleEffect((LifecycleHost) this.first, (LoopingPlayer) this.second, (DisposableEffectScope) obj);
        }
    }
}
