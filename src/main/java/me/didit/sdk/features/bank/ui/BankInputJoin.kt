/*
 * Adapts a Kotlin-friendly BankInput call to the compiled BankInputKt entry point. Null optional
 * arguments are turned into bits of a defaults mask. Given arguments are wrapped into the holder
 * types the compiled side accepts. The current composer travels along so the compiled body
 * composes in place.
 */
@file:JvmName("BankInputJoin")

package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.composableSlot
import unnamed.h95
import unnamed.oj2
import unnamed.wj2

/**
 * BankInput for Kotlin callers: hands on to the compiled BankInputKt. Arguments left out set their defaults bits
 * (a text keyboard, no actions, no transformation, 25 dp above).
 */
@Composable
fun BankInput(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier? = null,
    numeric: Boolean = false,
    enabled: Boolean = true,
    placeholder: String? = null,
    error: String? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    visualTransformation: VisualTransformation? = null,
    fieldModifier: Modifier? = null,
    topPadding: Dp? = null,
    highlightFocus: Boolean = false,
    showError: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Each optional argument left null adds its own bit to the mask, so the callee can tell an
    // absent value from a given one. For example, with only modifier and topPadding null, the mask
    // is 0x8 or 0x1000 = 0x1008.
    val defaults = (if (modifier == null) 0x8 else 0) or (if (keyboardOptions == null) 0x100 else 0) or
        (if (keyboardActions == null) 0x200 else 0) or (if (visualTransformation == null) 0x400 else 0) or
        (if (fieldModifier == null) 0x800 else 0) or (if (topPadding == null) 0x1000 else 0)
    // Null optional arguments are passed on as null, with topPadding as 0f, and the mask decides
    // what the callee uses in their place. The text callback casts the untyped argument back to
    // String.
    BankInputKt.BankInput_Id_Pb_0(
        label,
        value,
        ActionsHolder { onValueChange(it as String) },
        modifier?.let { ModifierWrapper.of(it) },
        numeric,
        enabled,
        placeholder,
        error,
        keyboardOptions?.let {
            // Only capitalization, keyboardType and imeAction are read from the options, each
            // passed as its hash code, followed by a 0.
            wj2(it.capitalization.hashCode(), it.keyboardType.hashCode(), it.imeAction.hashCode(), 0)
        },
        keyboardActions?.let { oj2(keyAction(it.onDone), keyAction(it.onNext), 0) },
        visualTransformation?.let { h95(it) },
        fieldModifier?.let { ModifierWrapper.of(it) },
        topPadding?.value ?: 0f,
        highlightFocus,
        showError,
        trailing?.let { composableSlot(it) },
        ComposerWrapper.of(currentComposer),
        0,
        0,
        defaults,
    )
}

/** A keyboard action in the form oj2 takes it: a function of the action scope. */
private fun keyAction(action: (KeyboardActionScope.() -> Unit)?): Function1<Any?, Any?>? =
    action?.let { { scope -> it(scope as KeyboardActionScope) } }
