/*
 * Adapts a one-argument callback: it casts the received object to Country, which throws
 * ClassCastException for any other type, and passes it with the stored holder and action to
 * selectCountryAndDismiss, returning that call's result.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;

public final class CountrySelectionHandler implements ActionsHolder {
    public final ActionsHolder callback;
    public final ActionCallback action;

    public CountrySelectionHandler(ActionCallback action, ActionsHolder lambda) {
        this.callback = lambda;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        ActionCallback action = this.action;
        Country country = (Country) object;
        return CountrySelectionModalKt$CountrySelectionModal$2.selectCountryAndDismiss(callback, action, country);
    }
}
