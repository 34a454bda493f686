package me.didit.sdk.core.appcheck;

import kotlin.coroutines.Continuation;

/**
 * Source of an App Check challenge for a session.
 */
public interface AppCheckChallengeSource {
    /**
     * Follows the suspending-call shape: the return is either the result or a suspension marker,
     * and actionResult is resumed with a ChallengeResult later.
     */
    Object fetch(String sessionToken, String challengePurpose,
                 Continuation<? super ChallengeResult> actionResult);
}
