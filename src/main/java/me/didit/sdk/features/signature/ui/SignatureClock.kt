/*
 * Supplies the current wall-clock time in milliseconds as a () -> Long.
 */
package me.didit.sdk.features.signature.ui

internal object SignatureClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
