/*
 * Calls one of two handlers, picked by the kind byte fixed at construction, with both captured
 * objects and the incoming value. Kind 0 passes the value on as a String to onOwnershipSelected.
 * Every other kind, not only 1, passes it as a UsState to selectStateAndDismiss.
 */
package me.didit.sdk.features.kyb.components;

import me.didit.sdk.features.kyb.UsState;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class BinaryComponentThunk implements ActionsHolder {
    public final byte kind;
    public final Object first;
    public final Object second;

    public BinaryComponentThunk(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return KeyPersonEditorKt$KeyPersonEditor$1$1$ownershipField$1.onOwnershipSelected((MutableStateHolder) first, (MutableStateHolder) second, (String) value);
            // Any kind other than 0 lands here, so first must be an ActionsHolder and second an
            // ActionCallback for every such kind.
            default:
                return UsStateSelectionModalKt$UsStateSelectionModal$1.selectStateAndDismiss((ActionsHolder) first, (ActionCallback) second, (UsState) value);
        }
    }
}
