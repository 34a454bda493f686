package me.didit.sdk.features.document.components;

import unnamed.ActionsHolder;
import unnamed.ExtensionMarker;

/**
 * The guide overlay's compiled one-argument lambdas, one class for several (kind 1: the overlay
 * canvas layer's set-up).
 */
final class OverlayLambdas implements ActionsHolder {
    private final byte kind;

    OverlayLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return DocumentGuideOverlayKt$DocumentGuideOverlay$1.setDefaultSemantics((ExtensionMarker) scope);
    }
}
