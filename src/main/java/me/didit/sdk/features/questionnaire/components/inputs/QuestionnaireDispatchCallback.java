/*
 * Packs three two-argument questionnaire actions into one no-argument callback: kind picks the
 * static helper that invoke calls, and first and second hold that helper's arguments. The
 * arguments are cast back to the helper's types only when invoked.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.ActionCallback;
import unnamed.CaptureState;
import unnamed.MutableStateHolder;
import unnamed.ActionsHolder;

public final class QuestionnaireDispatchCallback implements ActionCallback {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive in the order first, second, kind, which is not the order the fields are
     * declared in.
     */
    public QuestionnaireDispatchCallback(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects a country and 1 handles a capture. Every other value, not only 2, falls
        // through to the state reset, and a wrongly typed argument fails here with
        // ClassCastException rather than at construction.
        switch (this.kind) {
            case 0:
                return QuestionnaireCountrySelectKt$CountryListBox$1$1$1$1.selectCountry((ActionsHolder) this.first, (String) this.second);
            case 1:
                return QuestionnaireFileUploadKt$QuestionnaireFileUpload$3.handleCapture((CaptureState) this.first, (MutableStateHolder) this.second);
            default:
                return QuestionnaireFileUploadKt$QuestionnaireFileUpload$6.resetStates((MutableStateHolder) this.first, (MutableStateHolder) this.second);
        }
    }
}
