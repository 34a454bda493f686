/*
 * Function that returns null for any item. buildCountryList passes its shared INSTANCE as the
 * content type of every country row.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.ActionsHolder;
import unnamed.ArityLambda;

public final class CountryListNullKey extends ArityLambda implements ActionsHolder {
    public static final CountryListNullKey INSTANCE = new CountryListNullKey();

    public CountryListNullKey() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
