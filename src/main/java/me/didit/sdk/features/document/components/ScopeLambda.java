package me.didit.sdk.features.document.components;

import unnamed.ActionsHolder;
import unnamed.ExtensionMarker;
import unnamed.TextDelegate;

/**
 * One-argument action whose kind selects the target. Kinds 0 and 2 and above expect a
 * TextDelegate, and kind 1 expects an ExtensionMarker.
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
                return ComposableSingletons$DocumentProgressScreensKt$2.applySemantics((TextDelegate) object);
            case 1:
                return DocumentGuideOverlayKt$DocumentGuideOverlay$1.setDefaultSemantics((ExtensionMarker) object);
            default:
                return DocumentProgressScreensKt$NowTheBackScreen$1.invokeStepLambda((TextDelegate) object);
        }
    }
}
