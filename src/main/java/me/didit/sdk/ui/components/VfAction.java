/*
 * Holds the settings for one action button: label, style, enabled and loading flags, an optional
 * icon and a click callback. All of these are fixed at construction except expandForText, which
 * starts false and can be changed later through its setter.
 */
package me.didit.sdk.ui.components;

import unnamed.ActionCallback;
import unnamed.DefaultConstructorMarker;

public final class VfAction {
    public static final int $stable = 8;
    private boolean expandForText;
    private final boolean enabled;
    private final Integer icon;
    private final boolean loading;
    private final ActionCallback onClick;
    private final FlowButtonKind style;
    private final String label;

    public VfAction(String label, FlowButtonKind style, boolean enabled, boolean loading, Integer icon, ActionCallback onClick) {
        // label, style and onClick must be non-null, and any null throws NullPointerException
        // here.
        label.getClass();
        style.getClass();
        onClick.getClass();
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.loading = loading;
        this.icon = icon;
        this.onClick = onClick;
    }

    public VfAction(String label, FlowButtonKind style, boolean enabled, boolean loading, Integer icon, ActionCallback onClick, int defaults, DefaultConstructorMarker marker) {
        // Each set bit in defaults swaps in a fallback: 2 gives PRIMARY, 4 sets enabled to true, 8
        // sets loading to false and 0x10 gives a null icon. Label and onClick are always taken as
        // passed; for example, defaults 6 keeps loading and icon but forces PRIMARY and enabled.
        this(label, (defaults & 2) != 0 ? FlowButtonKind.PRIMARY : style, (defaults & 4) != 0 ? true : enabled, (defaults & 8) != 0 ? false : loading, (defaults & 0x10) != 0 ? null : icon, onClick);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getExpandForText() {
        return this.expandForText;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final ActionCallback getOnClick() {
        return this.onClick;
    }

    public final FlowButtonKind getStyle() {
        return this.style;
    }

    public final void setExpandForText(boolean expandForText) {
        this.expandForText = expandForText;
    }
}
