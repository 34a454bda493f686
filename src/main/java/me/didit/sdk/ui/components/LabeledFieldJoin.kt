package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.uu1

/**
 * LabeledField for Kotlin callers: hands on to the compiled LabeledFieldKt with the defaults bits
 * of the arguments left out, so the compiled code keeps its defaults (text keyboard, Done action,
 * no-op action). The keyboard options go as the Int values behind their value classes (which is
 * what they hash as).
 *
 * Callers spell some parameters another way: onChange (onValueChange), error (errorText), hint and
 * helper (hintText), isPassword and secure (isSecret), onAction and onKeyboardDone (onImeAction).
 */
@Composable
fun LabeledField(
    label: String,
    value: String,
    onValueChange: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    supportingText: String? = null,
    hintText: String? = null,
    placeholder: String? = null,
    isSecret: Boolean = false,
    keyboardType: KeyboardType? = null,
    capitalization: KeyboardCapitalization? = null,
    imeAction: ImeAction? = null,
    onImeAction: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    onClick: (() -> Unit)? = null,
    trailingIcon: Int? = null,
    leadingIcon: Int? = null,
    testTag: String? = null,
    onChange: ((String) -> Unit)? = null,
    error: String? = null,
    hint: String? = null,
    helper: String? = null,
    isPassword: Boolean = false,
    secure: Boolean = false,
    onAction: (() -> Unit)? = null,
    onKeyboardDone: (() -> Unit)? = null,
) {
    val change = onValueChange ?: onChange ?: {}
    val action = onImeAction ?: onAction ?: onKeyboardDone
    // Only parameters whose default isn't null are marked omitted: the mask decides which
    // arguments are compared, each in a slot of its own, so it must not change between
    // compositions when a text such as the error comes and goes.
    val omitted = listOf(
        9 to keyboardType, 10 to capitalization, 11 to imeAction, 12 to action,
    ).filter { it.second == null }.fold(0) { mask, (index, _) -> mask or (1 shl index) }
    LabeledFieldKt.LabeledField_hM6hS2M(
        label,
        value,
        { text -> change(text as String) },
        ModifierWrapper.of(modifier),
        errorText ?: error,
        supportingText,
        hintText ?: hint ?: helper,
        placeholder,
        isSecret || isPassword || secure,
        keyboardType?.hashCode() ?: 0,
        capitalization?.hashCode() ?: 0,
        imeAction?.hashCode() ?: 0,
        action,
        focusRequester?.let(::uu1),
        onClick,
        trailingIcon,
        leadingIcon,
        testTag,
        ComposerWrapper.of(currentComposer),
        0,
        0,
        omitted,
    )
}
