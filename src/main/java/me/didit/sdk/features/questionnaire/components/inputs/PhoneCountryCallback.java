/*
 * Adapts a PhoneCountryOption for mapCountryOption by casting the untyped argument and returning
 * the mapped result as is.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.ActionsHolder;

public final class PhoneCountryCallback implements ActionsHolder {
    @Override
    public final Object invoke(Object obj) {
        return QuestionnairePhoneInputKt.mapCountryOption((PhoneCountryOption) obj);
    }
}
