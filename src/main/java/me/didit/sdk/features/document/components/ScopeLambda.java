package me.didit.sdk.features.document.components;

import unnamed.ActionsHolder;
import unnamed.ExtensionMarker;
import unnamed.SemanticsReceiver;
import unnamed.SemanticsScope;

/**
 * One-argument action whose kind selects the target. Kind 0 expects a SemanticsScope, kind 1 an
 * ExtensionMarker, and kinds 2 and above a SemanticsReceiver.
 */
public final class ScopeLambda implements ActionsHolder {
    public final byte kind;

    public ScopeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return ComposableSingletons$DocumentProgressScreensKt$2.invokeSemantics((SemanticsScope) object);
            case 1:
                return DocumentGuideOverlayKt$DocumentGuideOverlay$1.setDefaultSemantics((ExtensionMarker) object);
            default:
                return DocumentProgressScreensKt$NowTheBackScreen$1.invokeStepLambda((SemanticsReceiver) object);
        }
    }
}
