@file:JvmMultifileClass
@file:JvmName("KeyPersonEditorKt")

package me.didit.sdk.features.kyb.components

import me.didit.sdk.models.Country
import me.didit.sdk.models.kyb.KybKeyPeopleFieldDescriptor
import unnamed.MutableStateHolder

// The bodies of KeyPersonEditor's field callbacks, under the names the decompiled Java callers
// (MultiplexedLambda, StringDispatcher) use for them; they hand Unit back as a value, which those
// callers return.

/** A custom field was typed in: keeps the value under the field's key and clears its error. */
@JvmName("l")
internal fun onCustomFieldChange(
    descriptor: KybKeyPeopleFieldDescriptor,
    customValues: MutableStateHolder<Map<String, String>>,
    errors: MutableStateHolder<Map<String, String>>,
    text: String,
): Any {
    customValues.value = customValues.value + (descriptor.key to text)
    errors.value = errors.value - descriptor.key
    return Unit
}

/** A country was picked: it becomes the nationality, its error clears and the picker closes. */
@JvmName("d")
internal fun onNationalityPicked(
    nationality: MutableStateHolder<String>,
    errors: MutableStateHolder<Map<String, String>>,
    showCountryPicker: MutableStateHolder<Boolean>,
    country: Country,
): Any {
    nationality.value = country.alpha2Code
    errors.value = errors.value - "nationality"
    showCountryPicker.value = false
    return Unit
}

/** The name was typed in; its error clears. */
@JvmName("h")
internal fun onNameChange(fullName: MutableStateHolder<String>, errors: MutableStateHolder<Map<String, String>>, text: String): Any {
    fullName.value = text
    errors.value = errors.value - "name"
    return Unit
}

/** The email was typed in; its error clears. */
@JvmName("c")
internal fun onEmailChange(contactEmail: MutableStateHolder<String>, errors: MutableStateHolder<Map<String, String>>, text: String): Any {
    contactEmail.value = text
    errors.value = errors.value - "email"
    return Unit
}
