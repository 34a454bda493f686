package me.didit.sdk.features.investigator.ui

import me.didit.sdk.features.investigator.InvestigatorPhoto
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.BinaryFunction

/**
 * InvestigatorActions for Kotlin callers: the compiled class takes the actions as renamed
 * function types, which Kotlin's typed lambdas and references don't convert to.
 */
internal fun InvestigatorActions(
    close: () -> Unit,
    updateText: (String, Int) -> Unit,
    addPhoto: () -> Unit,
    removePhoto: (InvestigatorPhoto) -> Unit,
    send: () -> Unit,
    redoSteps: (String) -> Unit,
): InvestigatorActions = InvestigatorActions(
    ActionCallback { close() },
    BinaryFunction { text, limit -> updateText(text as String, limit as Int) },
    ActionCallback { addPhoto() },
    ActionsHolder { photo -> removePhoto(photo as InvestigatorPhoto) },
    ActionCallback { send() },
    ActionsHolder { url -> redoSteps(url as String) },
)
