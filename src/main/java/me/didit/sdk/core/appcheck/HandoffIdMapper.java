package me.didit.sdk.core.appcheck;

import unnamed.ActionsHolder;
import unnamed.ErrorCode;

/**
 * Function that hands a pair to the handoff-id mapping used by LivenessHandoffClient.requestHandoffId.
 */
public final class HandoffIdMapper implements ActionsHolder {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is an ErrorCode.
        return LivenessHandoffClient$requestHandoffId$2.isChallengeInvalid((ErrorCode) obj);
    }
}
