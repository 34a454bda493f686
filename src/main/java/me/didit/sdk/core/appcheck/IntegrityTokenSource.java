package me.didit.sdk.core.appcheck;

import kotlin.coroutines.Continuation;

/**
 * Source of integrity tokens for App Check.
 */
public interface IntegrityTokenSource {

    /**
     * Prepares the source ahead of the first token request.
     */
    void warmUp();

    /**
     * Requests an integrity token for the given nonce; completes with an {@link IntegrityOutcome}.
     */
    Object requestToken(String nonce, Continuation<? super IntegrityOutcome> actionResult);
}
