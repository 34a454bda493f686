/*
 * Search result with matched companies, paging and status fields, mapped from snake_case JSON keys
 * by Gson. The selectable list is recomputed on each read and also drops companies whose id is
 * blank.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybSearchResponse(
    @SerializedName("companies") val companies: List<KybCompanySearchResult>,
    @SerializedName("pagination") val pagination: KybSearchPagination,
    @SerializedName("search_status") val searchStatus: String? = null,
    @SerializedName("search_resolved") val searchResolved: Boolean,
    @SerializedName("searched_by") val searchedBy: String? = null,
) {
    /// Companies usable inside the picker. Excludes anything without a
    /// `kyb_response_id`.
    val selectableCompanies: List<KybCompanySearchResult>
        get() = companies.filter { !it.kybResponseId.isNullOrBlank() }
}
