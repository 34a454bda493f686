/*
 * Renders the ownership input: a localized label, the current value from the ownership holder and
 * any error stored under "ownership" are passed to EditorField along with the caller's modifier. A
 * remembered callback writes each edit back to ownership and removes that key from the errors map.
 */
package me.didit.sdk.features.kyb.components

import me.didit.sdk.R
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerImpl
import unnamed.MapFactory
import unnamed.Modifier2
import unnamed.MutableStateHolder
import unnamed.StringResources
import unnamed.ThreeArgFunction
import unnamed.Unit
import unnamed.ValueCallback

internal class OwnershipFieldContent(
    private val ownership: MutableStateHolder,
    private val errors: MutableStateHolder,
) : ThreeArgFunction<Modifier2, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier2, composer: Composer, changed: Int): Unit {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(modifier)) 4 else 2
        }
        if ((dirty and 0x13) == 18) {
            val skipping = composer as ComposerImpl
            if (skipping.shouldSkip()) {
                skipping.skipToGroupEnd()
                return Unit.INSTANCE
            }
        }
        val label = StringResources.stringResource(composer, R.string.kyb_editor_ownership)
        val value = getOwnership(ownership)
        val impl = composer as ComposerImpl
        // The callback is built only when the slot is EMPTY and is reused on later recompositions,
        // so it keeps the holders captured at first composition.
        impl.startReplaceGroup(1789262644)
        var remembered = impl.rememberedValue()
        if (remembered === ComposerEmpty.EMPTY) {
            // Editing the ownership clears its validation error
            remembered = object : ValueCallback {
                override fun invoke(input: Any?): Any? {
                    // The input is cast to String, so a value of any other type would throw.
                    val text = input as String
                    setOwnership(ownership, text)
                    setErrors(errors, MapFactory.minus(getErrors(errors), "ownership"))
                    return Unit.INSTANCE
                }
            }
            impl.updateRememberedValue(remembered)
        }
        val onValueChange = remembered as ValueCallback
        impl.end(false)
        // The error is looked up again on each composition, so once the callback removes the key,
        // the shown error clears the next time this content recomposes.
        EditorField(
            label, value, onValueChange, getErrors(errors)["ownership"] as String?, 9, modifier, "%", impl,
            dirty shl 15 and 0x70000 or 0x186180, 0,
        )
        return Unit.INSTANCE
    }
}
