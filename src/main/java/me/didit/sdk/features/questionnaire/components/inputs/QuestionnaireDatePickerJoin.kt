package me.didit.sdk.features.questionnaire.components.inputs

import android.app.AlertDialog

/** applySdkThemeToDialog for Kotlin callers: hands on to the compiled QuestionnaireDatePickerKt. */
fun applySdkThemeToDialog(dialog: AlertDialog, backgroundColor: Int, positiveColor: Int, negativeColor: Int) =
    QuestionnaireDatePickerKt.applySdkThemeToDialog(dialog, backgroundColor, positiveColor, negativeColor)
