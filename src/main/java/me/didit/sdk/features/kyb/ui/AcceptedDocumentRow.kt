/*
 * Renders one accepted KYB document subtype as a list row: the subtype label, resolved with the
 * company country code, is the row text, and a meta line combines the subtype's validity label
 * with an optional note that the document must list owners.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.kyb.components.documentSubtypeLabel
import me.didit.sdk.features.kyb.components.documentValidityLabel
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype
import me.didit.sdk.ui.components.VfRow

internal class AcceptedDocumentRow(private val subtype: KybAcceptedDocumentSubtype, private val companyCountryCode: String?, private val context: Context) {
    @Composable
    operator fun invoke() {
        // mustListOwners is a nullable Boolean, so only an explicit true adds the note; false and
        // null both leave it out.
        val ownerNote: String? =
            if (subtype.mustListOwners == true) stringResource(R.string.kyb_documents_must_list_owners) else null
        // listOfNotNull drops whichever part is null, so with both present meta reads "validity ·
        // note", with one present it is that part alone, and with neither it has no text.
        val meta = listOfNotNull(documentValidityLabel(context, subtype.maxAgeDays), ownerNote).joinToString(" · ")
        VfRow(text = documentSubtypeLabel(subtype.subtype, companyCountryCode), meta = meta, iconResId = R.drawable.ic_vf_file_text)
    }
}
