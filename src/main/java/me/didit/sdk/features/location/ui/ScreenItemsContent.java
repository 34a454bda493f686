/*
 * Wraps either a list of rows or a single message for a list builder, with kind deciding which
 * screen builder receives it.
 */
package me.didit.sdk.features.location.ui;

import java.io.Serializable;
import java.util.ArrayList;

import me.didit.sdk.ui.components.VfListScope;

import unnamed.ActionsHolder;

public final class ScreenItemsContent implements ActionsHolder {
    public final byte kind;
    /**
     * Stored as Serializable; its real type must match kind, since invoke casts it to ArrayList
     * for 0 and to String otherwise, and a mismatch throws ClassCastException.
     */
    public final Serializable $items;

    public ScreenItemsContent(Serializable serializable, byte kind) {
        this.kind = kind;
        this.$items = serializable;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 carries a list of rows, otherwise a single text
        switch (kind) {
            case 0:
                return LocationStepViewKt$LocationScreenContent$6.addStepRows((ArrayList) $items, (VfListScope) obj);
            default:
                return LocationStepViewKt$LocationScreenContent$7.addMessageRow((String) $items, (VfListScope) obj);
        }
    }
}
