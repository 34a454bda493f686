/*
 * Supplies the composable body whose dismiss action writes false into the shared showDatePicker
 * state, then passes that action with a shared composable singleton to ShowDialog. The dismiss
 * callback is remembered inside a replaceable group, so every recomposition reuses the same
 * instance.
 */
package me.didit.sdk.features.kyb.components

import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.MutableStateHolder
import unnamed.ShowDialog

internal class DatePickerDismissContent(
    private val showDatePicker: MutableStateHolder,
) : BinaryFunction {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        invoke(composerArg as Composer, (changedArg as Number).toInt())
    }

    fun invoke(composer: Composer, i: Int) {
        // The low two bits of the changed flags equal 2 when no input changed; if the composer is
        // also skipping, the earlier output stays and nothing is emitted.
        if ((i and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-440446088)
        // The dismiss callback has no changing inputs, so it is created once.
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == ComposerEmpty) {
            rememberedValue = ActionCallback { dismissDatePicker(showDatePicker) }
            composer.updateRememberedValue(rememberedValue)
        }
        val onDismiss = rememberedValue as ActionCallback
        composer.endReplaceableGroup(false)
        ShowDialog(
            onDismiss,
            null,
            false,
            null,
            null,
            null,
            `ComposableSingletons$CompanyFormFieldsKt`.lambda_15,
            composer,
            805306374,
            510,
        )
    }

    companion object {
        @JvmStatic
        fun dismissDatePicker(showDatePicker: MutableStateHolder) {
            `CompanyFormFields$lambda$59`(showDatePicker, false)
        }
    }
}
