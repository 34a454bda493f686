/*
 * Builds the confirm action for the incorporation date picker and passes it to ShowDialog with a
 * shared composable singleton. The action formats the selected millis with the given
 * SimpleDateFormat, writes the text into CompanyFormState.incorporationDate through
 * CompanyFormFields$onFieldChange under the field key incorporationDate, then hides the picker via
 * the shared showDatePicker state. The callback is remembered and rebuilt only when one of its
 * inputs changes.
 */
package me.didit.sdk.features.kyb.components

import java.text.SimpleDateFormat
import java.util.Date
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.DatePickerState
import unnamed.MutableStateHolder
import unnamed.ShowDialog

internal class IncorporationDatePickerContent(
    private val datePickerState: DatePickerState,
    private val dateFormat: SimpleDateFormat,
    private val onClearError: ActionsHolder,
    private val onStateChange: ActionsHolder,
    private val state: CompanyFormState,
    private val showDatePicker: MutableStateHolder,
) : BinaryFunction {

    // Stores the picked date (if any) and always closes the picker.
    private fun invoke() {
        val millis = datePickerState.getSelectedDateMillis()
        if (millis != null) {
            // The text comes out in whatever pattern and time zone the SimpleDateFormat instance
            // carries.
            val value = dateFormat.format(Date(millis))
            `CompanyFormFields$onFieldChange`(
                onClearError,
                onStateChange,
                "incorporationDate",
            ) { updateIncorporationDate(state, value) }
        }
        `CompanyFormFields$lambda$59`(showDatePicker, false)
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        invoke(composerArg as Composer, (changedArg as Number).toInt())
    }

    fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-440460565)
        val changed =
            composer.changed(datePickerState) or
                // dateFormat is compared by instance identity, while the other inputs go through
                // changed.
                composer.changedInstance(dateFormat) or
                composer.changed(onClearError) or
                composer.changed(onStateChange) or
                composer.changed(state)
        // Recreate the click callback only when one of its inputs changed.
        var rememberedValue = composer.rememberedValue()
        // For example, a new form state after typing in another field makes changed true, so the
        // rebuilt callback captures that state rather than the earlier one.
        if (changed || rememberedValue == ComposerEmpty) {
            rememberedValue = ActionCallback { invoke() }
            composer.updateRememberedValue(rememberedValue)
        }
        val onConfirm = rememberedValue as ActionCallback
        composer.endReplaceableGroup(false)
        ShowDialog(
            onConfirm,
            null,
            false,
            null,
            null,
            null,
            `ComposableSingletons$CompanyFormFieldsKt`.lambda_14,
            composer,
            805306368,
            510,
        )
    }

    companion object {
        @JvmStatic
        fun updateIncorporationDate(state: CompanyFormState, date: String): CompanyFormState =
            state.copy(incorporationDate = date)
    }
}
