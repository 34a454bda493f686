package me.didit.sdk.features.kyb.components;

import unnamed.ActionsHolder;

/**
 * Holds a form key and a config key with an int label and a value holder. Construction throws if
 * either key or the value is null.
 */
final class ConfigurableField {

    private final String formKey;
    private final String configKey;
    private final int label;
    private final ActionsHolder value;

    public ConfigurableField(String formKey, String configKey, int label, ActionsHolder value) {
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

    public final ActionsHolder getValue() {
        return this.value;
    }
}
