/*
 * Holds the values an OTP code input's pointer handler needs and, on each invoke, forwards all of
 * them plus the incoming event to showPasteMenuIfAvailable. The instance is built once with its
 * captures and then called for each event.
 */
package me.didit.sdk.ui.components;

import unnamed.ActionsHolder;
import unnamed.ClipboardHandle;
import unnamed.InputState;
import unnamed.MutableStateHolder;
import unnamed.PaddingSpec;
import unnamed.PointerInputChange;
import unnamed.ShapeSpec;

public final class ContentLambda implements ActionsHolder {
    public final int count;
    public final boolean enabled;
    public final PaddingSpec contentPadding;
    public final InputState state;
    public final ClipboardHandle colors;
    public final ShapeSpec shape;
    public final PaddingSpec padding;
    public final MutableStateHolder titleStyle;
    public final MutableStateHolder bodyStyle;
    public final ActionsHolder content;

    /**
     * The constructor takes count, enabled and contentPadding last. invoke passes the values in
     * this same order, so reordering parameters here must be mirrored in the forwarding call.
     */
    public ContentLambda(InputState state, ClipboardHandle colors, ShapeSpec shape, PaddingSpec padding, MutableStateHolder titleStyle, MutableStateHolder bodyStyle, ActionsHolder content, int count, boolean enabled, PaddingSpec contentPadding) {
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.padding = padding;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.content = content;
        this.count = count;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object obj) {
        PaddingSpec contentPadding = this.contentPadding;
        return OTPCodeInputKt$OTPCodeInput$9$4$1.showPasteMenuIfAvailable(
                this.state, this.colors, this.shape, this.padding,
                this.titleStyle, this.bodyStyle, this.content,
                this.count, this.enabled, contentPadding, (PointerInputChange) obj);
    }
}
