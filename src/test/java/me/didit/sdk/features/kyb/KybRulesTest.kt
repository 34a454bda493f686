/*
 * Checks the KYB validation and bookkeeping functions directly, with no screen involved.
 * validateKeyPerson returns a map from field key to message, so each test looks up entries such as
 * name, email, role or ownership in it, and an empty map means the person is valid. The document
 * group tests feed maps of KybDocumentGroupStatus keyed by group name. The fallback test feeds
 * exceptions to the coordinator's outage check. Robolectric supplies the application Context that
 * validateKeyPerson takes as its first argument.
 */
package me.didit.sdk.features.kyb

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.features.kyb.components.KeyPersonValidationKt.validateKeyPerson
import me.didit.sdk.models.kyb.KybDocumentGroupStatus
import me.didit.sdk.models.kyb.KybKeyPeopleFieldDescriptor
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KYB rules: key person validation, document group bookkeeping and the manual-entry fallback. */
@RunWith(RobolectricTestRunner::class)
class KybRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val director = KybKeyPersonInput(
        entityType = "person",
        fullName = "Ada Lovelace",
        roles = listOf("director"),
        nationality = "GB",
        email = "ada@example.com",
    )

    /**
     * Passes null as the role settings. The email test at the end calls validateKeyPerson itself
     * so that it can supply settings.
     */
    private fun errors(person: KybKeyPersonInput, ownershipRequired: Boolean = false, fields: List<KybKeyPeopleFieldDescriptor> = emptyList()) =
        validateKeyPerson(context, person, null, ownershipRequired, fields)

    @Test
    fun aCompleteDirectorPasses() {
        assertEquals(emptyMap<String, String>(), errors(director))
    }

    @Test
    fun missingNameRoleAndNationalityAreReportedByField() {
        // A name of only spaces counts as missing. A person with no roles and no nationality gets
        // one entry for each, keyed role (singular) and nationality.
        val found = errors(KybKeyPersonInput(entityType = "person", fullName = "  ", email = "not-an-email"))
        assertEquals("Full name is required.", found["name"])
        assertEquals("Enter a valid email address.", found["email"])
        assertEquals("Choose at least one role.", found["role"])
        assertEquals("Nationality is required.", found["nationality"])
    }

    @Test
    fun ownershipMustLieBetweenZeroAndAHundred() {
        // 100.5 and NaN are rejected while 100.0 passes, so the upper bound is inclusive and NaN
        // must fail the range check as well.
        assertTrue("ownership" in errors(director.copy(ownershipPercent = 100.5)))
        assertTrue("ownership" in errors(director.copy(ownershipPercent = Double.NaN)))
        assertFalse("ownership" in errors(director.copy(ownershipPercent = 100.0)))
        // With ownershipRequired set, a director with no percent is an error, although a missing
        // percent passes otherwise.
        assertTrue("ownership" in errors(director, ownershipRequired = true))
    }

    @Test
    fun companiesSkipPersonalFieldsButCapTheirRegistrationNumber() {
        val company = KybKeyPersonInput(
            entityType = "company",
            companyName = "Acme Holdings",
            roles = listOf("shareholder"),
            nationality = "GB",
            email = "board@acme.example",
            registrationNumber = "9".repeat(101),
        )
        // The company has a required position descriptor and no full name, yet only the
        // registration number is reported. Person-only fields and descriptors are therefore not
        // applied to entityType company. 101 nines exceed the 100-character cap by one.
        val fields = listOf(KybKeyPeopleFieldDescriptor("position", required = true))
        val found = errors(company, fields = fields)
        assertEquals(setOf("registrationNumber"), found.keys)
        assertEquals("Registration number can be at most 100 characters.", found["registrationNumber"])
    }

    @Test
    fun anEmailIsRequiredOnlyForRolesThatGetALink() {
        // A director role with requireKyc makes the email mandatory. The same person flagged
        // skipVerification no longer needs one.
        val settings = listOf(KybRoleSettingRaw(role = "director", enabled = true, requireKyc = true))
        val withoutEmail = director.copy(email = null)
        assertEquals("Email is required.", validateKeyPerson(context, withoutEmail, settings, false, emptyList())["email"])
        assertNull(validateKeyPerson(context, withoutEmail.copy(skipVerification = true), settings, false, emptyList())["email"])
    }

    @Test
    fun documentGroupsCountUploadsLessRetriesAcrossKeyCase() {
        // LEGAL_PRESENCE appears under two key cases with one pending upload each, and the
        // requested spelling Legal_Presence still matches, so keys are compared without regard to
        // case and the result keeps the caller's spelling. OWNERSHIP_STRUCTURE has 2 uploads but 3
        // retries requested, so it is not satisfied. OTHER has no status at all.
        val status = mapOf(
            "legal_presence" to KybDocumentGroupStatus(total = 1, approved = 0, pending = 1, other = 0),
            "LEGAL_PRESENCE" to KybDocumentGroupStatus(total = 1, approved = 0, pending = 1, other = 0),
            "OWNERSHIP_STRUCTURE" to KybDocumentGroupStatus(total = 2, approved = 0, pending = 0, retryRequested = 3, other = 0),
        )
        assertEquals(
            setOf("Legal_Presence"),
            KybDocumentGroupsKt.satisfiedDocumentGroups(status, listOf("Legal_Presence", "OWNERSHIP_STRUCTURE", "OTHER")),
        )
    }

    @Test
    fun onlyASingleGrownGroupCountsAsNewlyFiled() {
        // A grows from 1 to 2 while B stays at 0, so A is returned. Once B also reaches 1, two
        // groups have grown and the answer is null. B is absent from before, which shows that a
        // group new to the map counts as grown from zero.
        val before = mapOf("A" to KybDocumentGroupStatus(1, 0, 1, other = 0))
        val one = mapOf("A" to KybDocumentGroupStatus(2, 0, 2, other = 0), "B" to KybDocumentGroupStatus(0, 0, 0, other = 0))
        assertEquals("A", KybDocumentGroupsKt.newlyFiledDocumentGroup(before, one))
        val two = one + ("B" to KybDocumentGroupStatus(1, 0, 1, other = 0))
        assertNull(KybDocumentGroupsKt.newlyFiledDocumentGroup(before, two))
    }

    @Test
    fun onlyRegistryOutagesFallBackToManualEntry() {
        // Only the 503 with the registry-unavailable code falls back. A 400 with another code does
        // not, and neither does a non-API exception.
        assertTrue(KybCoordinatorKt.kybSearchFailureFallsBackToManualEntry(ApiException(503, "down", "kyb_registry_provider_unavailable")))
        assertFalse(KybCoordinatorKt.kybSearchFailureFallsBackToManualEntry(ApiException(400, "bad", "invalid_country")))
        assertFalse(KybCoordinatorKt.kybSearchFailureFallsBackToManualEntry(IllegalStateException()))
    }
}
