/*
 * Click action for one country row: invoking it passes the captured code to the selection callback
 * and returns Unit. CountryListItemContent remembers one per row until the callback or the code
 * changes.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Unit;

final class CountryRowClickAction implements ActionCallback {
    final ActionsHolder $onCountrySelected;
    final String $alpha2;

    public CountryRowClickAction(ActionsHolder onCountrySelected, String alpha2) {
        $onCountrySelected = onCountrySelected;
        $alpha2 = alpha2;
    }

    public final void invoke_2() {
        $onCountrySelected.invoke($alpha2);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
