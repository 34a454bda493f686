/*
 * Wraps a suspending reader so that calling it on a CoroutineScope returns the reader's photo list
 * unchanged.
 */
package me.didit.sdk.features.investigator.ui

import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.features.investigator.InvestigatorPhoto

private class PhotoSourceAddLambda(
    private val read: suspend () -> List<InvestigatorPhoto>,
) {
    suspend operator fun CoroutineScope.invoke(): List<InvestigatorPhoto> = read()
}
