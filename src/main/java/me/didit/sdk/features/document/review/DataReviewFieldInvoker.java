/*
 * Adapts a one-argument callback to a field update: each call casts the new value to String and
 * forwards it, with the stored field name and state holder, to DataReviewStepContent.updateField.
 */
package me.didit.sdk.features.document.review;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class DataReviewFieldInvoker implements ActionsHolder {
    public final String fieldName;
    public final MutableStateHolder callback;

    public DataReviewFieldInvoker(MutableStateHolder mutableStateHolder, String str) {
        this.fieldName = str;
        this.callback = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object newValue) {
        MutableStateHolder mutableStateHolder = this.callback;
        // A non-String argument throws ClassCastException at this cast.
        return DataReviewStepContent.updateField(this.fieldName, mutableStateHolder, (String) newValue);
    }
}
