/*
 * Two-argument callback bound to a controller. The generic invoke casts the first argument to
 * String and unboxes the second as an Int max length. The typed invoke then calls updateText on
 * the receiver cast to InvestigatorController.
 */
package me.didit.sdk.features.investigator.ui

import me.didit.sdk.features.investigator.InvestigatorController
import unnamed.BinaryFunction
import unnamed.BoundFunctionReference
import unnamed.Unit

internal class InvestigatorUpdateTextAction(
    controller: Any?
) : BoundFunctionReference(2, controller, InvestigatorController::class.java, "updateText", "updateText(Ljava/lang/String;I)V", 0), BinaryFunction {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as String, (o1 as Number).toInt())
        return Unit.INSTANCE
    }

    fun invoke(text: String, maxLength: Int) {
        (receiver as InvestigatorController).updateText(text, maxLength)
    }
}
