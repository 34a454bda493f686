/*
 * Exposes DocumentGroupCardKt's group card and its label and subtype helpers as plain Kotlin
 * functions. The composable ones take the current composer from the call site and pass fixed
 * trailing 0 values, so they can only be called during composition. The others forward their
 * arguments unchanged and return the callee's result.
 */
@file:JvmName("DocumentGroupCardJoin")

package me.didit.sdk.features.kyb.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import unnamed.ActionCallback
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

// DocumentGroupCardKt's functions for Kotlin callers, handing on to the compiled Java with the
// wrapped composer.

/**
 * One document group's card, titled with the group's label. A card that is not enabled gets no
 * add callback, which draws its button disabled.
 */
@Composable
internal fun DocumentGroupCard(
    group: String,
    subtypeConfig: Map<String, KybDocSubtypeConfigRaw>,
    countryCode: String?,
    acceptedDocumentSubtypes: Map<String, List<KybAcceptedDocumentSubtype>>?,
    completed: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The callee's argument order differs from this function's: the label derived from group comes
    // first, and the modifier sits between completed and countryCode. Any change to either
    // parameter list must keep the two in step.
    DocumentGroupCardKt.DocumentGroupCard(
        getDocumentGroupLabel(group),
        group,
        subtypeConfig,
        completed,
        ModifierWrapper.of(modifier),
        countryCode,
        acceptedDocumentSubtypes,
        null,
        if (enabled) ActionCallback { onClick() } else null,
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}

@Composable
internal fun getDocumentGroupLabel(documentGroup: String): String =
    DocumentGroupCardKt.getDocumentGroupLabel(documentGroup, ComposerWrapper.of(currentComposer), 0)

@Composable
internal fun documentGroupPurpose(groupKey: String): String =
    DocumentGroupCardKt.documentGroupPurpose(groupKey, ComposerWrapper.of(currentComposer), 0)

@Composable
internal fun documentSubtypeLabel(subtype: String, countryCode: String?): String =
    DocumentGroupCardKt.documentSubtypeLabel(subtype, countryCode, ComposerWrapper.of(currentComposer), 0)

/**
 * Takes the same group key, config map and per-group map as acceptedDocumentSubtypes plus a
 * country code. It returns strings instead of subtype objects, and it needs the composer where
 * that function does not.
 */
@Composable
internal fun acceptedSubtypeLabels(
    groupKey: String,
    subtypeConfigs: Map<String, KybDocSubtypeConfigRaw>,
    countryCode: String?,
    acceptedSubtypesByGroup: Map<String, List<KybAcceptedDocumentSubtype>>?,
): List<String> = DocumentGroupCardKt.acceptedSubtypeLabels(
    groupKey, subtypeConfigs, countryCode, acceptedSubtypesByGroup, ComposerWrapper.of(currentComposer), 0, 0,
)

internal fun acceptedDocumentSubtypes(
    groupKey: String,
    subtypeConfigs: Map<String, KybDocSubtypeConfigRaw>,
    acceptedSubtypesByGroup: Map<String, List<KybAcceptedDocumentSubtype>>?,
): List<KybAcceptedDocumentSubtype> = DocumentGroupCardKt.acceptedDocumentSubtypes(groupKey, subtypeConfigs, acceptedSubtypesByGroup)

internal fun getDocumentGroupKeys(): Set<String> = DocumentGroupCardKt.getDocumentGroupKeys()

/**
 * Needs only a Context, not a composer, so it works outside composition. A null maxAgeDays is
 * passed on as is.
 */
internal fun documentValidityLabel(context: Context, maxAgeDays: Int?): String =
    DocumentGroupCardKt.documentValidityLabel(context, maxAgeDays)

internal fun documentAgeDescription(context: Context, maxAgeDays: Int?): String =
    DocumentGroupCardKt.documentAgeDescription(context, maxAgeDays)
