/*
 * Draws the avatar next to one investigator message using one of three tiles. The viewer's own
 * message gets a user icon, a message whose author is "agent" gets the organization's initials,
 * and any other message gets an info icon. The generic two-argument invoke unboxes the composer
 * and change flags and passes them to the typed invoke.
 */
package me.didit.sdk.features.investigator.ui

import me.didit.sdk.R
import me.didit.sdk.features.investigator.InvestigatorRequest
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.Unit

internal class AvatarLambda(
    private val mine: Boolean,
    private val message: InvestigatorRequest.Message,
    private val organization: String
) : BinaryFunction {

    fun invoke(composer: Composer?, changed: Int) {
        // If the low two bits of changed equal 2 and the composer is skipping, no input has
        // changed, so the group is skipped and no tile is drawn.
        if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
            return 
        }	 else if (mine) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(848600359)
            InvestigatorComponentsKt.AvatarTile(null, R.drawable.ic_vf_user, composerImpl, 0, 1)
            composerImpl.end(false)
        }	 else if (message.author == "agent") {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(848603496)
            InvestigatorComponentsKt.AvatarTile(
                InvestigatorComponentsKt.`initials$default`(organization, 0, 2, null),
                null,
                composerImpl,
                0,
                2
            )
            composerImpl.end(false)
        }	 else {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(848605993)
            InvestigatorComponentsKt.AvatarTile(null, R.drawable.ic_flow_info, composerImpl, 0, 1)
            composerImpl.end(false)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer?, (o1 as Number).toInt())
        return Unit.INSTANCE
    }
}
