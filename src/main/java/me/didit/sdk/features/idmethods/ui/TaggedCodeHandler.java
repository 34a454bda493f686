/*
 * Binds a code string to a callback that receives a TextDelegate and passes both, unchanged, to
 * one of two applyCodeDescription helpers.
 */
package me.didit.sdk.features.idmethods.ui;

import unnamed.ActionsHolder;
import unnamed.TextDelegate;

// Runs one of several callbacks, chosen by id.
public final class TaggedCodeHandler implements ActionsHolder {
    public final byte $id;
    public final String code;

    public TaggedCodeHandler(String str, byte b) {
        this.$id = b;
        this.code = str;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        byte b = this.$id;
        String str = this.code;
        TextDelegate textDelegate = (TextDelegate) obj;
        // Tag 0 selects the comparison-code helper, and every other tag value selects the
        // pick-code helper. A non-TextDelegate argument fails the cast before either helper is
        // called.
        switch (b) {
            case 0:
                return IdMethodsFlowScreensKt$ComparisonCode$1.applyCodeDescription(str, textDelegate);
            default:
                return IdMethodsFlowScreensKt$PickCode$1.applyCodeDescription(str, textDelegate);
        }
    }
}
