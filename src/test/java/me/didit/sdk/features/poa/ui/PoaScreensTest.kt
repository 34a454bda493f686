/*
 * Renders PoaScreenContent in its Rejected view for a one-country page and checks, for each
 * rejection code, which title and buttons appear. The actions object holds eight callbacks, and
 * only the first one counts clicks. The change-country button is tied to that first callback
 * through the click count. Each test builds its screen through showRejection, which varies only
 * the rejection code and whether the country may be changed.
 */
package me.didit.sdk.features.poa.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import me.didit.sdk.R
import me.didit.sdk.features.poa.PoaRejection
import me.didit.sdk.models.Country
import me.didit.sdk.models.session.POADocumentType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.ComposerWrapper

/** The proof-of-address rejection screen: which texts and actions each rejection kind shows. */
@RunWith(RobolectricTestRunner::class)
class PoaScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Counts clicks that reach the first callback of the actions object.
     */
    private var countryChanges = 0

    /**
     * Every slot except the first is a no-op, so only change-country clicks are measured.
     */
    private val actions = PoaActions(
        ActionCallback { countryChanges++ },
        ActionCallback {},
        ActionsHolder {},
        ActionCallback {},
        ActionCallback {},
        ActionCallback {},
        ActionCallback {},
        ActionCallback {},
    )

    private fun showRejection(code: String, canChangeCountry: Boolean) {
        // A Spain page accepting only UTILITY_BILL. canChangeCountry is the one page setting these
        // tests vary.
        val page = PoaPage(Country("ESP", "ES"), canChangeCountry, listOf(POADocumentType.UTILITY_BILL), null, emptyList())
        rule.setContent {
            // Wraps the page in a Rejected view with the given code and a three-month age limit.
            // The remaining arguments are passed as they stand.
            PoaScreensKt.PoaScreenContent(
                PoaView.Rejected(page, PoaRejection(code, maxAgeMonths = 3)), 1, 2, null, actions, null,
                ComposerWrapper.of(currentComposer), 0, 0x20,
            )
        }
    }

    /**
     * Reads strings from the activity, so the assertions follow whatever resources are in effect.
     */
    private fun text(id: Int): String = rule.activity.getString(id)

    @Test
    fun aWrongCountryOffersToChangeIt() {
        showRejection("POA_COUNTRY_MISMATCH_WITH_PROVIDED", canChangeCountry = true)
        rule.onNodeWithText(text(R.string.poa_rej_country_title)).assertIsDisplayed()
        // A country mismatch still offers another upload alongside its own title.
        rule.onNodeWithText(text(R.string.poa_upload_another)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.poa_change_country)).performClick()
        assertEquals(1, countryChanges)
        // When the country can be changed, that button replaces see-accepted.
        rule.onNodeWithText(text(R.string.poa_see_accepted)).assertDoesNotExist()
    }

    @Test
    fun aFixedCountryHasNoSecondAction() {
        showRejection("POA_COUNTRY_MISMATCH_WITH_PROVIDED", canChangeCountry = false)
        // With the country fixed, neither second action appears, so another upload is the only way
        // on.
        rule.onNodeWithText(text(R.string.poa_change_country)).assertDoesNotExist()
        rule.onNodeWithText(text(R.string.poa_see_accepted)).assertDoesNotExist()
    }

    @Test
    fun aTooOldDocumentOnlyOffersAnotherUpload() {
        showRejection("POA_DOCUMENT_EXPIRED", canChangeCountry = true)
        // An expired document gets its own title and the upload action only.
        rule.onNodeWithText(text(R.string.poa_rej_old_title)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.poa_upload_another)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.poa_see_accepted)).assertDoesNotExist()
    }

    @Test
    fun otherKindsKeepSeeAccepted() {
        showRejection("NAME_MISMATCH_WITH_PROVIDED", canChangeCountry = true)
        // Any code not handled above, such as a name mismatch, still shows see-accepted.
        rule.onNodeWithText(text(R.string.poa_see_accepted)).assertIsDisplayed()
    }
}
