/*
 * Holds each value of the company details form as a string in an immutable data class, so every
 * edit produces a new instance via copy, as the incorporation date picker does.
 */
package me.didit.sdk.features.kyb.components

/**
 * All fields start empty except the phone calling code and alpha-2 code, which default to 1 and
 * US; dates and capital amounts are also kept as text.
 */
data class CompanyFormState(
    val companyName: String = "",
    val alternativeNames: String = "",
    val registrationNumber: String = "",
    val taxNumber: String = "",
    val vatNumber: String = "",
    val countryCode: String = "",
    val region: String = "",
    val companyType: String = "",
    val incorporationDate: String = "",
    val legalEntityIdentifier: String = "",
    val locationOfRegistration: String = "",
    val legalAddress: String = "",
    val natureOfBusiness: String = "",
    val registeredCapitalAmount: String = "",
    val registeredCapitalCurrency: String = "",
    val website: String = "",
    val email: String = "",
    val phoneCountryCallingCode: String = "1",
    val phoneCountryAlpha2Code: String = "US",
    val phoneNationalNumber: String = "",
    val controlScheme: String = "",
)
