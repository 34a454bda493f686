/*
 * Immutable holder pairing a form key and a config key with an int label and a function that reads
 * the field's string from a CompanyFormState.
 */
package me.didit.sdk.features.kyb.components;

import kotlin.jvm.functions.Function1;

final class ConfigurableField {

    private final String formKey;
    private final String configKey;
    private final int label;
    private final Function1<CompanyFormState, String> value;

    /**
     * A null formKey, configKey or value throws through getClass(); label is stored as given.
     */
    public ConfigurableField(String formKey, String configKey, int label, Function1<CompanyFormState, String> value) {
        formKey.getClass();
        configKey.getClass();
        value.getClass();
        this.formKey = formKey;
        this.configKey = configKey;
        this.label = label;
        this.value = value;
    }

    public final String getConfigKey() {
        return this.configKey;
    }

    public final String getFormKey() {
        return this.formKey;
    }

    public final int getLabel() {
        return this.label;
    }

    public final Function1<CompanyFormState, String> getValue() {
        return this.value;
    }
}
