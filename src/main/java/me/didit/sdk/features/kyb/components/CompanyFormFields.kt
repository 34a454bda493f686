package me.didit.sdk.features.kyb.components

import me.didit.sdk.R

// MARK: - Field validation order

private val VALIDATION_FIELD_ORDER: List<String> = listOf(
    "companyName",
    "alternativeNames",
    "companyType",
    "natureOfBusiness",
    "countryCode",
    "region",
    "registrationNumber",
    "taxNumber",
    "vatNumber",
    "incorporationDate",
    "legalEntityIdentifier",
    "locationOfRegistration",
    "legalAddress",
    "registeredCapitalAmount",
    "registeredCapitalCurrency",
    "website",
    "email",
    "phoneNationalNumber",
    "controlScheme",
)

// MARK: - Configurable fields (id, config key, label, value getter)

private val CONFIGURABLE_FORM_FIELDS: List<ConfigurableField> = listOf(
    ConfigurableField("alternativeNames", "alternative_names",
        R.string.kyb_field_alternative_names) { state: CompanyFormState -> state.alternativeNames },
    ConfigurableField("registrationNumber", "registration_number",
        R.string.kyb_field_registration_number) { state: CompanyFormState -> state.registrationNumber },
    ConfigurableField("taxNumber", "tax_number",
        R.string.kyb_field_tax_number) { state: CompanyFormState -> state.taxNumber },
    ConfigurableField("companyType", "company_type",
        R.string.kyb_field_company_type) { state: CompanyFormState -> state.companyType },
    ConfigurableField("incorporationDate", "incorporation_date",
        R.string.kyb_field_incorporation_date) { state: CompanyFormState -> state.incorporationDate },
    ConfigurableField("legalEntityIdentifier", "legal_entity_identifier",
        R.string.kyb_field_legal_entity_identifier) { state: CompanyFormState -> state.legalEntityIdentifier },
    ConfigurableField("locationOfRegistration", "location_of_registration",
        R.string.kyb_field_location_of_registration) { state: CompanyFormState -> state.locationOfRegistration },
    ConfigurableField("legalAddress", "legal_address",
        R.string.kyb_field_legal_address) { state: CompanyFormState -> state.legalAddress },
    ConfigurableField("natureOfBusiness", "nature_of_business",
        R.string.kyb_field_nature_of_business) { state: CompanyFormState -> state.natureOfBusiness },
    ConfigurableField("registeredCapitalAmount", "registered_capital_amount",
        R.string.kyb_field_capital_amount) { state: CompanyFormState -> state.registeredCapitalAmount },
    ConfigurableField("registeredCapitalCurrency", "registered_capital_currency",
        R.string.kyb_field_capital_currency) { state: CompanyFormState -> state.registeredCapitalCurrency },
    ConfigurableField("website", "website",
        R.string.kyb_field_website) { state: CompanyFormState -> state.website },
    ConfigurableField("email", "email",
        R.string.kyb_field_email) { state: CompanyFormState -> state.email },
    ConfigurableField("phoneNationalNumber", "phone",
        R.string.kyb_field_phone) { state: CompanyFormState -> state.phoneNationalNumber },
    ConfigurableField("controlScheme", "control_scheme",
        R.string.kyb_field_control_scheme) { state: CompanyFormState -> state.controlScheme },
)

// MARK: - Common currencies

private val COMMON_CURRENCIES = listOf(
    "USD", "EUR", "GBP", "CHF", "JPY", "CNY", "CAD", "AUD", "SGD", "HKD",
    "SEK", "NOK", "DKK", "NZD", "ZAR", "BRL", "MXN", "INR", "KRW", "AED",
)
