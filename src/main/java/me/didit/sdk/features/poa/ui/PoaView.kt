/*
 * Sealed set of POA screen states: every variant except NotReceived carries the PoaPage, and
 * Chosen, Sending and NotReceived also hold a VfFile.
 */
package me.didit.sdk.features.poa.ui

import me.didit.sdk.features.poa.PoaRejection
import me.didit.sdk.ui.components.VfFile

/** Les vues POA distinctes. */
internal sealed interface PoaView {
    data class Page(val page: PoaPage) : PoaView
    data class Chosen(val page: PoaPage, val file: VfFile, val error: String? = null) : PoaView
    data class Sending(val page: PoaPage, val file: VfFile, val sent: Boolean) : PoaView
    data class Rejected(val page: PoaPage, val rejection: PoaRejection) : PoaView
    /**
     * Holds only the file, with no PoaPage.
     */
    data class NotReceived(val file: VfFile) : PoaView
}
