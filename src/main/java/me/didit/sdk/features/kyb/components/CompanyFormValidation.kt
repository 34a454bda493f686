/*
 * Turns the KYB company form state into a KybCompanyData payload and checks that state before it
 * is submitted. CONFIGURABLE_FORM_FIELDS links each config key to a form error key, a label
 * resource and a reader on CompanyFormState. validateCompanyData walks that list for config-driven
 * required checks, then adds fixed checks on name, country, US region, capital amount, EU VAT and
 * email format. Errors are keyed by camelCase form key, and firstErrorField picks the earliest one
 * in VALIDATION_FIELD_ORDER. buildCompanyData trims each value and turns blank or hidden ones into
 * null.
 */
package me.didit.sdk.features.kyb.components

import android.util.Patterns
import me.didit.sdk.R
import me.didit.sdk.features.kyb.isUSCountry
import me.didit.sdk.models.kyb.KybCompanyData
import me.didit.sdk.models.kyb.KybFieldsConfig
import me.didit.sdk.models.kyb.isEuVatCountry

/**
 * Each entry holds the snake_case key queried on KybFieldsConfig, the camelCase key written to the
 * error map, the label resource passed to requiredMessage, and a reader for the raw state value.
 * Only these fields get config-driven required checks; VAT and email have their own checks below.
 */
private val CONFIGURABLE_FORM_FIELDS = listOf(
    ConfigurableField(
        "registration_number",
        "registrationNumber",
        R.string.kyb_field_registration_number,
        { registrationNumber },
    ),
    ConfigurableField(
        "incorporation_date",
        "dateOfIncorporation",
        R.string.kyb_field_incorporation_date,
        { incorporationDate },
    ),
    ConfigurableField("tax_number", "taxNumber", R.string.kyb_field_tax_number, { taxNumber }),
    ConfigurableField("legal_address", "legalAddress", R.string.kyb_field_legal_address, { legalAddress }),
    ConfigurableField("company_type", "companyType", R.string.kyb_field_company_type, { companyType }),
    ConfigurableField("nature_of_business", "natureOfBusiness", R.string.kyb_field_nature_of_business, { natureOfBusiness }),
    ConfigurableField(
        "registered_capital_amount",
        "registeredCapitalAmount",
        R.string.kyb_field_registered_capital_amount,
        { registeredCapitalAmount },
    ),
    ConfigurableField(
        "registered_capital_currency",
        "registeredCapitalCurrency",
        R.string.kyb_field_registered_capital_currency,
        { registeredCapitalCurrency },
    ),
)

internal fun buildCompanyData(
    state: CompanyFormState,
    config: KybFieldsConfig = KybFieldsConfig.DEFAULT,
): KybCompanyData {
    // Trimmed value, or null when blank or when the field is hidden by the config.
    fun text(key: String, value: String): String? =
        value.trim().takeIf { it.isNotBlank() && config.isShown(key) }

    // Keeps only the digits of the national number and prefixes a plus sign and the calling code,
    // so code "44" with "20 7946-0000" gives "+442079460000"; blank or hidden gives null.
    val extractedPhone = state.phoneNationalNumber
        .takeIf { it.isNotBlank() && config.isShown("phone") }
        ?.let { national ->
            val digits = national.replace(Regex("[^0-9]"), "")
            "+${state.phoneCountryCallingCode}$digits"
        }

    // The name is trimmed but never turned into null, and the region is kept whatever the config
    // says.
    return KybCompanyData(
        name = state.companyName.trim(),
        nationalId = text("registration_number", state.registrationNumber),
        countryCode = state.countryCode,
        region = state.region.trim().takeIf { it.isNotBlank() },
        dateOfIncorporation = text("incorporation_date", state.incorporationDate),
        taxNumber = text("tax_number", state.taxNumber),
        vatNumber = text("vat_number", state.vatNumber)?.takeIf {
            // A filled, shown VAT number is still dropped unless the country is an EU VAT country.
            state.countryCode.isEuVatCountry()
        },
        legalAddress = text("legal_address", state.legalAddress),
        companyType = text("company_type", state.companyType),
        alternativeNames = text("alternative_names", state.alternativeNames),
        natureOfBusiness = text("nature_of_business", state.natureOfBusiness),
        registeredCapitalAmount = text("registered_capital_amount", state.registeredCapitalAmount)?.toDoubleOrNull(),
        registeredCapitalCurrency = text("registered_capital_currency", state.registeredCapitalCurrency),
        website = text("website", state.website),
        email = text("email", state.email),
        phone = extractedPhone,
        legalEntityIdentifier = text("legal_entity_identifier", state.legalEntityIdentifier),
        locationOfRegistration = text("location_of_registration", state.locationOfRegistration),
        controlScheme = text("control_scheme", state.controlScheme),
    )
}

/**
 * Returns null when the map is empty or holds no key listed in VALIDATION_FIELD_ORDER.
 */
internal fun firstErrorField(validations: Map<String, String>): String? =
    VALIDATION_FIELD_ORDER.firstOrNull { it in validations }

/**
 * requiredMessage turns a label resource id into message text; an empty result means the form is
 * valid.
 */
internal fun validateCompanyData(
    state: CompanyFormState,
    requiredMessage: (Int) -> String,
    invalidEmailMessage: String,
    config: KybFieldsConfig = KybFieldsConfig.DEFAULT,
): Map<String, String> {
    val errors = mutableMapOf<String, String>()
    if (state.companyName.isBlank()) {
        errors["companyName"] = requiredMessage(R.string.kyb_field_company_name)
    }
    if (state.countryCode.isBlank()) {
        errors["countryCode"] = requiredMessage(R.string.kyb_field_country)
    }
    // The region is required only for US countries, and the config does not affect this.
    if (isUSCountry(state.countryCode) && state.region.isBlank()) {
        errors["region"] = requiredMessage(R.string.kyb_field_region)
    }
    for (field in CONFIGURABLE_FORM_FIELDS) {
        if (config.isRequired(field.configKey) && field.value(state).isBlank()) {
            errors[field.formKey] = requiredMessage(field.label)
        }
    }
    // A shown, non-empty capital amount must parse as a number, or buildCompanyData would drop it.
    val capitalAmount = state.registeredCapitalAmount.trim()
    if (config.isShown("registered_capital_amount") && capitalAmount.isNotEmpty() && capitalAmount.toDoubleOrNull() == null) {
        errors["registeredCapitalAmount"] = requiredMessage(R.string.kyb_field_registered_capital_amount)
    }
    // A VAT number counts as missing only when the config requires it and the country is an EU VAT
    // country.
    if (config.isRequired("vat_number") && state.countryCode.isEuVatCountry() && state.vatNumber.isBlank()) {
        errors["vatNumber"] = requiredMessage(R.string.kyb_field_vat_number)
    }
    val email = state.email.trim()
    // The format is checked only when the email is shown and non-empty, so a blank email passes.
    if (config.isShown("email") && email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        errors["email"] = invalidEmailMessage
    }
    return errors
}
