/*
 * Describes a company's registry record as read from JSON by Gson, with each snake_case key mapped
 * to a camelCase property. Every property is nullable and defaults to null, so a key missing from
 * the response leaves that property null.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Industries is typed Any?, so its value keeps whatever JSON shape arrives. Meta and financial
 * details are open string-keyed maps, and each previous name is a string-to-string map.
 */
data class KybRegistryData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("incorporation_date") val incorporationDate: String? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
    @SerializedName("industries") val industries: Any? = null,
    @SerializedName("fetch_status") val fetchStatus: String? = null,
    @SerializedName("contacts_detail") val contactsDetail: List<KybContact>? = null,
    @SerializedName("previous_names_detail") val previousNamesDetail: List<Map<String, String>>? = null,
    @SerializedName("addresses_detail") val addressesDetail: List<KybAddress>? = null,
    @SerializedName("meta_detail") val metaDetail: Map<String, Any?>? = null,
    @SerializedName("financial_detail") val financialDetail: Map<String, Any?>? = null
)
