/*
 * Checks the KYB company form's helper rules, some of them through Android resources loaded under
 * Robolectric. US state search and name lookup, country-specific field and subtype names, the EU
 * VAT country rule and company-data validation are each tested on small inputs. The last case
 * fills the required-field template with a field's name.
 */
package me.didit.sdk.features.kyb

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.R
import me.didit.sdk.features.kyb.components.CompanyFormState
import me.didit.sdk.features.kyb.components.KybCountryDocumentNames
import me.didit.sdk.features.kyb.components.validateCompanyData
import me.didit.sdk.features.kyb.ui.formatResourceMessage
import me.didit.sdk.models.kyb.isEuVatCountry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KYB company form rules: US states, country-specific number names, the EU VAT rule, required messages. */
@RunWith(RobolectricTestRunner::class)
class KybFormRulesTest {
    /**
     * Used to read the real string resources in the last test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun usStatesAreFoundByNameOrCodeIgnoringCase() {
        // The query is trimmed and case-insensitive and matches inside state names, so " new "
        // finds four states, returned in code order.
        assertEquals(listOf("NH", "NJ", "NM", "NY"), searchUsStates(" new ").map { it.code })
        // A two-letter query also matches state codes.
        assertTrue(searchUsStates("tx").any { it.name == "Texas" })
        // An empty query returns the full list of 51 entries.
        assertEquals(51, searchUsStates("").size)
        // usStateName trims and ignores case; an unknown code gives null.
        assertEquals("California", " ca ".usStateName())
        assertNull("ZZ".usStateName())
    }

    @Test
    fun countriesWithoutTheirOwnNamesKeepTheGenericOnes() {
        // FR has no name of its own, so the generic resource is returned. The lowercase "us" still
        // finds the US-specific tax number name.
        assertEquals(R.string.kyb_field_tax_number, KybCountryDocumentNames.fieldRes(R.string.kyb_field_tax_number, "FR"))
        assertEquals(R.string.kyb_country_us_tax_number, KybCountryDocumentNames.fieldRes(R.string.kyb_field_tax_number, "us"))
        assertEquals(R.string.kyb_field_company_name, KybCountryDocumentNames.fieldRes(R.string.kyb_field_company_name, "GB"))
        // With no country, the generic registration-number label and search term are used.
        assertEquals(
            R.string.kyb_field_registration_number to R.string.kyb_search_registration_number_term,
            KybCountryDocumentNames.searchNumberTerms(null),
        )
        // A subtype name exists only where a country defines one, here for GB but not the US.
        assertNull(KybCountryDocumentNames.subtypeRes("REGISTRY_EXCERPT", "US"))
        assertEquals(R.string.kyb_country_gb_subtype_registry_excerpt, KybCountryDocumentNames.subtypeRes("REGISTRY_EXCERPT", "GB"))
    }

    @Test
    fun vatIsAnEuRuleOnTheCountryPrefix() {
        // Country codes are accepted in lowercase. XI counts as an EU VAT country and GB does not.
        assertTrue("fr".isEuVatCountry())
        assertTrue("XI".isEuVatCountry())
        assertFalse("GB".isEuVatCountry())
    }

    @Test
    fun aCapitalAmountThatIsNotANumberIsRefusedRatherThanDropped() {
        // Every message produced through the lambda reads "required", so the assertions check
        // which field is flagged.
        fun errors(amount: String) = validateCompanyData(
            CompanyFormState(companyName = "Acme", countryCode = "GB", registeredCapitalAmount = amount), { "required" }, "email",
        )
        // A comma-grouped amount does not parse and is flagged, while a trimmed decimal amount
        // passes.
        assertEquals("required", errors("100,000")["registeredCapitalAmount"])
        assertNull(errors(" 100000.50 ")["registeredCapitalAmount"])
    }

    @Test
    fun theRequiredMessageNamesTheField() {
        val template = context.getString(R.string.kyb_validation_required)
        // The template is filled with the resolved field name.
        assertEquals("Company name is required.", formatResourceMessage(template, context, R.string.kyb_field_company_name))
    }
}
