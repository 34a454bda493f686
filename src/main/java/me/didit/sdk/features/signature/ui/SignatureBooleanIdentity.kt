/*
 * Suspending function object that returns its Boolean argument unchanged.
 */
package me.didit.sdk.features.signature.ui

internal class SignatureBooleanIdentity : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean = value
}
