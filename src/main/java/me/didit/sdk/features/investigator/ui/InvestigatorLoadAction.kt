/*
 * Zero-argument callback bound to a controller. invoke casts the receiver to
 * InvestigatorController, calls load, and returns Unit.
 */
package me.didit.sdk.features.investigator.ui

import me.didit.sdk.features.investigator.InvestigatorController
import unnamed.ActionCallback
import unnamed.BoundFunctionReference
import unnamed.Unit

internal class InvestigatorLoadAction(
    controller: Any?
) : BoundFunctionReference(0, controller, InvestigatorController::class.java, "load", "load()V", 0), ActionCallback {

    fun invoke_2() {
        (receiver as InvestigatorController).load()
    }

    override fun invoke(): Any? {
        invoke_2()
        return Unit.INSTANCE
    }
}
