/*
 * Starts a fresh local VerificationServer for each test and closes it afterwards. Cases are
 * created on the server and reached through links built by InvestigatorLink.parse.
 * InvestigatorApi.load, reply and contest return typed request or decision pages. When the server
 * refuses, they throw InvestigatorApiException, whose failure value the failure() helper returns.
 * Parsing rules and URL building are checked without the server.
 */
package me.didit.sdk.features.investigator

import kotlinx.coroutines.runBlocking
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Investigator links and the public investigator endpoints, against the local server. */
@RunWith(RobolectricTestRunner::class)
class InvestigatorApiTest {
    private lateinit var server: VerificationServer

    @Before
    fun setUp() {
        server = VerificationServer.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * The page segment follows the kind, and the "es" segment becomes the link's language. The !!
     * fails the test if parse refuses the link.
     */
    private fun link(kind: String, maxFiles: Int = 2, maxText: Int = 20): InvestigatorLink {
        val (id, token) = server.addInvestigatorCase(kind, maxFiles, maxText)
        val page = if (kind == "requests") "investigator-request" else "investigator-decision"
        return InvestigatorLink.parse("https://verify.example/es/$page/$id/#token=$token")!!
    }

    /**
     * Returns null when the block succeeds. Exceptions other than InvestigatorApiException
     * propagate and fail the test.
     */
    private fun failure(block: suspend () -> Unit): InvestigatorFailure? = runBlocking {
        try {
            block(); null
        } catch (e: InvestigatorApiException) {
            e.failure
        }
    }

    /**
     * Only the name and type matter; the three bytes are placeholder content.
     */
    private fun photo(name: String, type: String = "image/jpeg") = InvestigatorPhoto(name, type, byteArrayOf(1, 2, 3))

    @Test
    fun linksNeedAnIdAndA64HexToken() {
        // 32 repeats of a two-letter string give a 64-character hex token.
        val token = "ab".repeat(32)
        val id = "123e4567-e89b-12d3-a456-426614174000"
        // A link without a language segment or trailing slash still parses, with a null language.
        val parsed = InvestigatorLink.parse("https://x.example/investigator-decision/$id#token=$token")!!
        assertEquals(InvestigatorLinkKind.DECISION, parsed.kind)
        assertNull(parsed.language)
        // A 62-character token, a missing token and an unknown page name are each refused.
        assertNull(InvestigatorLink.parse("https://x.example/investigator-request/$id/#token=${token.drop(2)}"))
        assertNull(InvestigatorLink.parse("https://x.example/investigator-request/$id/"))
        assertNull(InvestigatorLink.parse("https://x.example/investigator-other/$id/#token=$token"))
        // Repeated slashes at the end of the base collapse to one before the decisions path and
        // the suffix are appended.
        assertEquals("https://b.example/v3/investigator/public/decisions/$id/contest/",
            InvestigatorApi.url("https://b.example//", parsed, "contest/"))
    }

    @Test
    fun requestIsLoadedAndAnsweredWithTextAndPhotos() = runBlocking {
        val link = link("requests")
        assertEquals("es", link.language)
        val loaded = InvestigatorApi.load(server.baseUrl(), link) as InvestigatorRequest
        assertTrue(loaded.isOpen)
        assertEquals(2, loaded.maxFiles)

        // Replying closes the request. The single stored message keeps the text and the photo
        // names in the order sent.
        val answered = InvestigatorApi.reply(server.baseUrl(), link, "Here it is", listOf(photo("a.jpg"), photo("b.png", "image/png")))
            as InvestigatorRequest
        assertFalse(answered.isOpen)
        val message = answered.messages!!.single()
        assertEquals("Here it is", message.text)
        assertEquals(listOf("a.jpg", "b.png"), message.attachments!!.map { it.name })
    }

    @Test
    fun refusalsAreClassifiedFromTheServersAnswer() {
        val link = link("requests", maxFiles = 1, maxText = 5)
        val base = server.baseUrl()
        // The reply text is longer than the limit of 5, so it is INVALID_TEXT. Two photos against
        // a limit of 1 are INVALID_PHOTO.
        assertEquals(InvestigatorFailure.INVALID_TEXT, failure { InvestigatorApi.reply(base, link, "too long a reply", emptyList()) })
        assertEquals(InvestigatorFailure.INVALID_PHOTO, failure { InvestigatorApi.reply(base, link, "ok", listOf(photo("a"), photo("b"))) })
        // Another case's token, or no server at all.
        val stranger = link.copy(token = "0".repeat(64))
        assertEquals(InvestigatorFailure.UNAVAILABLE, failure { InvestigatorApi.load(base, stranger) })
        assertEquals(InvestigatorFailure.FAILED, failure { InvestigatorApi.load("http://127.0.0.1:1", link) })
    }

    @Test
    fun decisionIsContestedOnce() = runBlocking {
        val link = link("decisions")
        val decision = InvestigatorApi.load(server.baseUrl(), link) as InvestigatorDecision
        assertTrue(decision.canContest)
        // After one contest the decision can no longer be contested, and a second attempt is
        // classified as REJECTED.
        val contested = InvestigatorApi.contest(server.baseUrl(), link, "I disagree", photo("proof.jpg")) as InvestigatorDecision
        assertFalse(contested.canContest)
        assertEquals(InvestigatorFailure.REJECTED, failure { InvestigatorApi.contest(server.baseUrl(), link, "Again", null) })
    }
}
