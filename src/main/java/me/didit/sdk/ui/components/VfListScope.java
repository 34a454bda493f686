/*
 * Collects row builders in the order row is called. getRows returns the live list itself, so rows
 * added later appear in it and callers can change it.
 */
package me.didit.sdk.ui.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.BinaryFunction;

public final class VfListScope {
    public static final int $stable = 8;
    private final List<BinaryFunction> rows = new ArrayList<>();

    public final List<BinaryFunction> getRows$sdk_core_release() {
        return this.rows;
    }

    public final void row(BinaryFunction row) {
        // A null row is rejected with NullPointerException, and duplicates are kept.
        row.getClass();
        this.rows.add(row);
    }
}
