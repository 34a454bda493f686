/*
 * Adapts three row functions to a one-argument list builder; invoke casts its argument to
 * VfListScope and passes all three rows to one of two screen row builders.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.ui.components.VfListScope;

import unnamed.ActionsHolder;
import unnamed.BinaryFunction;

public final class LocationScreenRowsContent implements ActionsHolder {
    /**
     * Any value other than 0 takes the default branch, so 1 and 5 behave the same.
     */
    public final byte kind;
    public final BinaryFunction $firstRow;
    public final BinaryFunction $secondRow;
    public final BinaryFunction $thirdRow;

    public LocationScreenRowsContent(BinaryFunction firstRow, BinaryFunction secondRow, BinaryFunction thirdRow, byte kind) {
        this.kind = kind;
        this.$firstRow = firstRow;
        this.$secondRow = secondRow;
        this.$thirdRow = thirdRow;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which screen content builds the rows
        switch (kind) {
            case 0:
                // The rows pass through unchanged; an argument that is not a VfListScope throws
                // ClassCastException.
                return LocationStepViewKt$LocationScreenContent$3.addTipRows(this.$firstRow, this.$secondRow, this.$thirdRow, (VfListScope) obj);
            default:
                return LocationStepViewKt$LocationScreenContent$4.addRows(this.$firstRow, this.$secondRow, this.$thirdRow, (VfListScope) obj);
        }
    }
}
