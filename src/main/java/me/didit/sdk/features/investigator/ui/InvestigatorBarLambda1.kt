/*
 * Wraps the investigator bar in a composable lambda with a captured onClose callback. If the low
 * two bits of changed equal 2 and the composer is skipping, the group is skipped; otherwise
 * InvestigatorBar is drawn.
 */
package me.didit.sdk.features.investigator.ui

import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.Unit

internal class InvestigatorBarLambda1(private val `$onClose`: ActionCallback) : BinaryFunction {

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
