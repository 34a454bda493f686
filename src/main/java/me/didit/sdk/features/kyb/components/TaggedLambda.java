package me.didit.sdk.features.kyb.components;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 with two untyped fields, reused for two different captured actions.
 */
public final class TaggedLambda implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaggedLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The kind selects which captured action runs
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return CompanyFormFieldsKt.renderPickerChoice((PickerChoice) first, (Function0) second);
            // Any kind other than 0 lands here, so first must be a CompanyFormState and second a
            // String.
            default:
                return CompanyFormFieldsKt$CompanyFormFields$13.updateIncorporationDate$lambda$10((CompanyFormState) first, (String) second);
        }
    }
}
