/*
 * Forwards a Kotlin ChooseIdScreen call to the compiled ChooseIdScreenKt. The header, callbacks
 * and composer are wrapped into the holder types it expects. The wallets' marks argument is always
 * null, and titleOverride is passed through as given.
 */
package me.didit.sdk.features.document.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.BinaryFunction
import unnamed.ComposerWrapper

/**
 * ChooseIdScreen for Kotlin callers: the wallets' marks and the title left out take the compiled
 * screen's own defaults.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ChooseIdScreen(
    header: @Composable () -> Unit,
    country: Country?,
    onChangeCountry: (() -> Unit)?,
    documents: List<DocumentType>,
    wallets: List<ChooseWallet>,
    lookup: Boolean,
    onDocument: (DocumentType) -> Unit,
    onWallet: (ChooseWallet) -> Unit,
    onLookup: () -> Unit,
    titleOverride: String? = null,
) {
    // This is an unchecked cast. The header is then called as a plain function of a Composer and a
    // changed Int, inside the BinaryFunction below.
    val compiledHeader = header as (Composer, Int) -> Unit
    // The trailing mask is always 0x200, whether or not titleOverride is given. onChangeCountry
    // stays null when absent instead of getting a wrapper.
    ChooseIdScreenKt.ChooseIdScreen(
        BinaryFunction { composer, changed -> compiledHeader(composer as Composer, changed as Int) },
        country,
        onChangeCountry?.let { ActionCallback { it() } },
        documents,
        wallets,
        lookup,
        ActionsHolder { onDocument(it as DocumentType); unnamed.Unit.INSTANCE },
        ActionsHolder { onWallet(it as ChooseWallet); unnamed.Unit.INSTANCE },
        ActionCallback { onLookup() },
        null,
        titleOverride,
        ComposerWrapper.of(currentComposer),
        0,
        0,
        0x200,
    )
}
