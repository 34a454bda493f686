package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.runtime.Composer
import me.didit.sdk.models.session.QuestionnaireFileInfo
import unnamed.ComposeCall

// Join for unnamed.ScreenLambda (kind 18): QuestionnaireFileUpload's file row drawn again with the
// composer recomposition hands over.

internal fun fileInfoContent(file: QuestionnaireFileInfo, onRemove: () -> Unit, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { FileRow(file, onRemove) }
    return Unit
}
