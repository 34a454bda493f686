/*
 * Composable lambda that draws InvestigatorBar with its captured onClose callback. It skips the
 * whole group when the low two bits of changed equal 2 and the composer is skipping; the generic
 * invoke unboxes its arguments.
 */
package me.didit.sdk.features.investigator.ui

import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.Unit

internal class InvestigatorBarLambda2(private val `$onClose`: ActionCallback) : BinaryFunction {

    fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
            return 
        }	 else {
            InvestigatorComponentsKt.InvestigatorBar(`$onClose`, composer, 0)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer?, (o1 as Number).toInt())
        return Unit.INSTANCE
    }
}
