/*
 * List builder that the VPN screen creates once and remembers; each call adds the three VPN tip
 * rows to the given scope.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.ui.components.VfListScope;

import unnamed.ActionsHolder;

public final class LocationTipsContent implements ActionsHolder {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$LocationStepViewKt$2.addVpnTipRows((VfListScope) obj);
    }
}
