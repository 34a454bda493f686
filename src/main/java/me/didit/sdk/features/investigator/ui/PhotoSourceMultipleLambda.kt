/*
 * Reads each picked URI into a photo and keeps the order. An exception from any single read aborts
 * the whole list.
 */
package me.didit.sdk.features.investigator.ui

import android.content.Context
import android.net.Uri
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.readPhoto

private class PhotoSourceMultipleLambda(
    private val uris: List<Uri>,
    private val context: Context,
) {
    suspend operator fun invoke(): List<InvestigatorPhoto> =
        uris.map { uri -> context.readPhoto(uri) }
}
