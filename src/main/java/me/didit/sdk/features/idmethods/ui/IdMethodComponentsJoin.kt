@file:JvmName("IdMethodComponentsJoin")

package me.didit.sdk.features.idmethods.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import me.didit.sdk.features.idmethods.MethodGroup
import me.didit.sdk.features.idmethods.MethodOption
import me.didit.sdk.models.session.LookupRequestField
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.BinaryFunction
import unnamed.compiledContent
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/*
 * WalletMark, MethodCountryRow, IdMethodScreenScaffold, IdLookupFormScreen and IdMethodsEntryScreen
 * for Kotlin callers: hand on to the compiled IdMethodComponentsKt, IdLookupFormScreenKt and
 * IdMethodsEntryScreenKt. Arguments left out set their defaults bit.
 */

@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit): BinaryFunction {
    val compiled = compiledContent(content)
    return BinaryFunction { composer, changed -> compiled(composer as Composer, changed as Int) }
}

/** The wallet app's mark, or its initials when the brand has no image. */
@Composable
internal fun WalletMark(
    bankId: String,
    platformKey: String,
    modifier: Modifier = Modifier,
    size: Dp = Dp.Unspecified,
    cornerRadius: Dp = Dp.Unspecified,
) {
    val defaults = (if (size == Dp.Unspecified) 8 else 0) or (if (cornerRadius == Dp.Unspecified) 16 else 0)
    IdMethodComponentsKt.WalletMark_6PoWaU8(
        bankId,
        platformKey,
        ModifierWrapper.of(modifier),
        size.value,
        cornerRadius.value,
        ComposerWrapper.of(currentComposer),
        0,
        defaults,
    )
}

/** The issued-in country card; nothing when [row] is null. */
@Composable
internal fun MethodCountryRow(row: IdMethodCountryRow?) {
    IdMethodComponentsKt.MethodCountryRow(row, ComposerWrapper.of(currentComposer), 0)
}

/**
 * The shared ID-method screen: step header, title and lede, country row, [visual] and the [actions] footer.
 * [showProgress] is the compiled scaffold's centerTitle: the title, lede and body stand centred.
 */
@Composable
internal fun IdMethodScreenScaffold(
    currentStep: Int,
    totalSteps: Int,
    title: String?,
    description: String?,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    countryRow: IdMethodCountryRow? = null,
    showProgress: Boolean = false,
    actions: (@Composable () -> Unit)? = null,
    visual: @Composable () -> Unit,
) {
    val defaults = if (actions == null) 256 else 0
    IdMethodComponentsKt.IdMethodScreenScaffold(
        currentStep,
        totalSteps,
        title,
        description,
        onBack?.let { ActionCallback { it() } },
        ModifierWrapper.of(modifier),
        showProgress,
        countryRow,
        actions?.let { slot(it) },
        slot(visual),
        ComposerWrapper.of(currentComposer),
        0,
        defaults,
    )
}

/** The ID-lookup form: one input per field, validated on Continue. */
@Composable
internal fun IdLookupFormScreen(
    fields: List<LookupRequestField>,
    values: Map<String, String>,
    consent: String?,
    isSubmitting: Boolean,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)?,
    onUpdateValue: (String, String) -> Unit,
    onSubmit: () -> Unit,
    onUseAnotherMethod: (() -> Unit)?,
    needsSelfie: Boolean = false,
    countryName: String? = null,
    country: IdMethodCountryRow? = null,
) {
    IdLookupFormScreenKt.IdLookupFormScreen(
        fields,
        values,
        consent,
        isSubmitting,
        currentFeatureIndex,
        totalFeatures,
        onClose,
        { key, value -> onUpdateValue(key as String, value as String) },
        onSubmit,
        onUseAnotherMethod,
        needsSelfie,
        countryName,
        country,
        ComposerWrapper.of(currentComposer),
        0,
        0,
        0,
    )
}

/** The method picker for [groups]. */
@Composable
internal fun IdMethodsEntryScreen(
    groups: List<MethodGroup>,
    countryName: String,
    looksLikeWallet: Boolean,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)?,
    onChangeCountry: (() -> Unit)?,
    onChoose: (MethodOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    IdMethodsEntryScreenKt.IdMethodsEntryScreen(
        groups,
        countryName,
        looksLikeWallet,
        currentFeatureIndex,
        totalFeatures,
        onClose?.let { ActionCallback { it() } },
        onChangeCountry?.let { ActionCallback { it() } },
        ActionsHolder { onChoose(it as MethodOption) },
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
