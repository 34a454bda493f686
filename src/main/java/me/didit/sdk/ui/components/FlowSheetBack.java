package me.didit.sdk.ui.components;

import unnamed.Action;

/**
 * Label and click callback for a flow sheet's back action.
 */
public final class FlowSheetBack {

    /**
     * Both fields are final and set only in the constructor.
     */
    public static final int $stable = 0;

    private final String label;

    private final Action onClick;

    public FlowSheetBack(String label, Action onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Action getOnClick() {
        return this.onClick;
    }
}
