package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.ActionCallback;

/**
 * Click handlers of the country list, chosen by kind. Kind 0 reports the preselected country's code
 * to the selection callback.
 */
final class SelectionLambda implements ActionCallback {
    final Object target;
    final Object argument;
    final byte kind;

    SelectionLambda(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                return PreselectedCountryHeader.selectCountry((unnamed.ActionsHolder) target, (String) argument);
        }
    }
}
