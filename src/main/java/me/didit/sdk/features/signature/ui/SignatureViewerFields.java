/*
 * Immutable bundle of the focused form field, a zoom-hint flag and overlay content, passed around
 * as one value, for example as the seventh value captured by SignatureDocumentFunction for the
 * document viewer.
 */
package me.didit.sdk.features.signature.ui;

import me.didit.sdk.features.signature.SignatureFormField;

import unnamed.OverlayContent;

public final class SignatureViewerFields {
    public static final int $stable = 8;
    private final SignatureFormField focus;
    private final OverlayContent overlay;
    private final boolean zoomHint;

    public SignatureViewerFields(SignatureFormField focus, boolean zoomHint, OverlayContent overlay) {
        this.focus = focus;
        this.zoomHint = zoomHint;
        this.overlay = overlay;
    }

    public final SignatureFormField getFocus() {
        return this.focus;
    }

    public final boolean getZoomHint() {
        return this.zoomHint;
    }

    public final OverlayContent getOverlay() {
        return this.overlay;
    }
}
