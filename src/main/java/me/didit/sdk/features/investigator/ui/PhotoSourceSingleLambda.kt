/*
 * Reads one picked URI into a one-element photo list, the same list shape the other photo sources
 * return.
 */
package me.didit.sdk.features.investigator.ui

import android.content.Context
import android.net.Uri
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.readPhoto

private class PhotoSourceSingleLambda(
    private val context: Context,
    private val uri: Uri,
) {
    suspend operator fun invoke(): List<InvestigatorPhoto> =
        listOf(context.readPhoto(uri))
}
