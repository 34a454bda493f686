/*
 * Covers sandbox scenarios at three levels. The pure grouping and filtering helpers of
 * SandboxFeatureGroups come first, then the arm-failure classifier and the rule for when arming is
 * allowed. Last come the two repositories, run against the session and server that
 * LocalSessionRule provides. The repository tests start a session first, because arming writes
 * onto that session and the catalog comes from its server. The catalog test uses failNextRequests
 * and close on that server to show the retry after a failure and that a loaded catalog is not
 * fetched again.
 */
package me.didit.sdk.features.sandbox

import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.testing.LocalSessionRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which sandbox scenarios the picker offers, and arming one on the session. */
@RunWith(RobolectricTestRunner::class)
class SandboxTest {
    @get:Rule
    val local = LocalSessionRule()

    /**
     * Passes the slug twice and an empty string as the third argument. The group defaults to null,
     * which puts the scenario in the ungrouped case.
     */
    private fun scenario(slug: String, status: String, vararg features: String, group: String? = null) =
        SandboxScenario(slug, slug, "", status, features.toList(), group)

    @Test
    fun pickerOffersScenariosOfTheSessionsRiskGroups() {
        val faceDeclined = scenario("face-declined", "Declined", "LIVENESS", group = "selfie")
        val amlDeclined = scenario("aml-hit", "Declined", "AML", group = "aml")
        val generic = scenario("any-declined", "Declined", "UNKNOWN_FEATURE")
        val approved = scenario("all-good", "Approved", "ID_VERIFICATION", group = "id_document")
        val all = listOf(faceDeclined, amlDeclined, generic, approved)

        // A session with a selfie step sees the face scenario and the one tied to no group.
        assertEquals(listOf(faceDeclined, generic), SandboxFeatureGroups.scenariosEndingIn(all, "Declined", listOf("OCR", "FACE_MATCH")))
        // KYB company AML feeds both the KYB and AML groups.
        assertEquals(setOf("kyb", "aml"), SandboxFeatureGroups.getRelevantRiskGroupIds(listOf("KYB_COMPANY_AML", "NOPE")))
        assertTrue(SandboxFeatureGroups.isScenarioInScope(amlDeclined, setOf("kyb", "aml")))

        // Grouped in the picker's order; unknown or missing keys go to OTHER.
        val grouped = SandboxFeatureGroups.grouped(all)
        assertEquals(
            listOf(SandboxPickerGroup.ID_DOCUMENT, SandboxPickerGroup.SELFIE, SandboxPickerGroup.AML, SandboxPickerGroup.OTHER),
            grouped.map { it.first },
        )
        assertEquals(listOf(null to listOf(generic)), SandboxFeatureGroups.grouped(listOf(generic)))
        // An empty list gives no headings at all, not an empty OTHER heading.
        assertTrue(SandboxFeatureGroups.grouped(emptyList()).isEmpty())
    }

    @Test
    fun armFailuresAreClassifiedFromTheServerAnswer() {
        // Only this exact detail under a 400 counts as already started, and such a failure is not
        // retryable.
        val started = classifySandboxArmFailure(400, """{"detail":"A Scenario can only be armed before the verification starts."}""")
        assertTrue(started.isAlreadyStarted)
        assertFalse(started.canRetry)
        // Another 400 drops its reason; a 403 keeps it, cut to 240 characters; other bodies give none.
        assertEquals(SandboxArmFailure(false, null), classifySandboxArmFailure(400, """{"detail":"Bad scenario"}"""))
        // The detail here is a number. The 240-character reason can only come from the
        // 300-character message, cut down.
        assertEquals(240, classifySandboxArmFailure(403, """{"detail":7,"message":"${"x".repeat(300)}"}""").reason!!.length)
        assertNull(classifySandboxArmFailure(403, "[not an object]").reason)
        // No status and no body classify as a plain failure with no reason.
        assertEquals(SandboxArmFailure(false, null), classifySandboxArmFailure(null, null))

        // Arming needs the first argument to be true. It is allowed for RESUBMITTED, refused while
        // IN_PROGRESS, and refused when the flag is false even for NOT_STARTED.
        assertTrue(canArmSandboxScenario(true, SessionStatus.RESUBMITTED))
        assertFalse(canArmSandboxScenario(true, SessionStatus.IN_PROGRESS))
        assertFalse(canArmSandboxScenario(false, SessionStatus.NOT_STARTED))
    }

    @Test
    fun scenarioIsArmedOnlyBeforeTheVerificationStarts() {
        val session = local.startSession("wf-contact", "sandbox-user")

        // runBlocking is needed because armScenario suspends. After Armed, the slug is visible
        // both on the server session and in DiditSdk.getSessionStepData().
        assertEquals(SandboxArmResult.Armed, runBlocking { SandboxRepository.armScenario("face-declined") })
        assertEquals("face-declined", session.sandboxScenario)
        assertEquals("face-declined", DiditSdk.getSessionStepData()!!.sandboxScenario)

        // The status is set straight on the server session. The cast to Failed throws
        // ClassCastException if any other result comes back, and the scenario armed first is kept.
        session.status = "In Progress"
        val refused = runBlocking { SandboxRepository.armScenario("aml-hit") } as SandboxArmResult.Failed
        assertTrue(refused.failure.isAlreadyStarted)
        assertEquals("face-declined", session.sandboxScenario)
    }

    @Test
    fun catalogIsFetchedOnceAndRetriedAfterAFailure() {
        local.startSession("wf-contact", "catalog-user")
        // Only one request fails, so the first ensureLoaded returns false and leaves scenarios
        // null, and the second call fetches again.
        local.server.failNextRequests(1)
        assertFalse(runBlocking { SandboxCatalogRepository.ensureLoaded() })
        assertNull(SandboxCatalogRepository.scenarios.value)

        assertTrue(runBlocking { SandboxCatalogRepository.ensureLoaded() })
        val catalog = SandboxCatalogRepository.scenarios.value!!
        assertEquals(listOf("face-declined", "all-approved", "phone-declined"), catalog.map { it.slug })
        // Features are kept as the server spells them, here "FACEMATCH".
        assertEquals(listOf("FACEMATCH"), catalog[0].features)
        // A blank group is no group.
        assertNull(catalog[1].group)
        // The phone scenario is listed under the picker's phone and email heading.
        assertEquals(SandboxPickerGroup.PHONE_EMAIL, SandboxPickerGroup.of(catalog[2].group))
        // Loaded once: the server is not asked again.
        local.server.close()
        assertTrue(runBlocking { SandboxCatalogRepository.ensureLoaded() })
    }
}
