package me.didit.sdk.features.poa.ui

import me.didit.sdk.models.Country
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.PoaSubtypeConfig
import java.util.Date

/**
 * État de la page POA :
 *   - `types` : types POA acceptés
 *   - `cutoff` : date limite de validité, si elle existe
 *   - `languages` : langues acceptées
 *   - `subtypesConfig` : config par sous-type
 *
 * `canChangeCountry` indique si le pays peut être changé.
 */
internal data class PoaPage(
    val country: Country?,
    val canChangeCountry: Boolean,
    val types: List<POADocumentType>,
    val cutoff: Date?,
    val languages: List<String>,
    /** Date du jour. */
    val today: Date = Date(),
    val selectedType: POADocumentType? = null,
    /** Âge du document en mois, par type. */
    val ageMonths: Map<POADocumentType, Int> = emptyMap(),
    /** Config des sous-types. */
    val subtypesConfig: Map<String, PoaSubtypeConfig> = emptyMap(),
) {
    /** Le seul type accepté, ou null s'il y en a plusieurs (ou aucun). */
    val singleType: POADocumentType? get() = types.singleOrNull()
}
