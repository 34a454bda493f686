@file:JvmName("KybCardsJoin")

package me.didit.sdk.features.kyb.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import unnamed.ActionCallback
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

// CompanyCardKt's, KeyPersonCardKt's and PendingPartyRowKt's cards for Kotlin callers, handing on
// to the compiled Java with the wrapped composer.

/** One selectable company row; [fallbackCountry] is the country shown when the company has none. */
@Composable
internal fun CompanyCard(
    company: KybCompanySearchResult,
    checked: Boolean,
    onClick: () -> Unit,
    fallbackCountry: String? = null,
    modifier: Modifier = Modifier,
) {
    CompanyCardKt.CompanyCard(
        company,
        checked,
        ActionCallback { onClick() },
        fallbackCountry,
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}

/** One tappable key-person card; [hasError] marks it as the party that failed validation. */
@Composable
internal fun KeyPersonCard(
    person: KybKeyPersonInput,
    onClick: () -> Unit,
    hasError: Boolean,
    modifier: Modifier = Modifier,
    roleSettings: List<KybRoleSettingRaw>? = null,
) {
    KeyPersonCardKt.KeyPersonCard(
        person,
        ActionCallback { onClick() },
        hasError,
        ModifierWrapper.of(modifier),
        roleSettings,
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}

/** One associated party still to verify, with its copy-link action. */
@Composable
internal fun PendingPartyRow(
    pending: KeyPeoplePending,
    onCopyLink: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PendingPartyRowKt.PendingPartyRow(
        pending,
        onCopyLink,
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
