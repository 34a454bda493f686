/*
 * Adapts InvestigatorController.removePhoto to a one-argument callback bound to a controller. The
 * generic invoke casts its argument to InvestigatorPhoto, and the typed invoke casts the receiver
 * to InvestigatorController before calling removePhoto. It returns Unit.
 */
package me.didit.sdk.features.investigator.ui

import me.didit.sdk.features.investigator.InvestigatorController
import me.didit.sdk.features.investigator.InvestigatorPhoto
import unnamed.ActionsHolder
import unnamed.BoundFunctionReference
import unnamed.Unit

internal class InvestigatorRemovePhotoAction(
    controller: Any?
) : BoundFunctionReference(
    1,
    controller,
    InvestigatorController::class.java,
    "removePhoto",
    "removePhoto(Lme/didit/sdk/features/investigator/InvestigatorPhoto;)V",
    0
), ActionsHolder {

    fun invoke(photo: InvestigatorPhoto) {
        (receiver as InvestigatorController).removePhoto(photo)
    }

    override fun invoke(o: Any?): Any? {
        invoke(o as InvestigatorPhoto)
        return Unit.INSTANCE
    }
}
