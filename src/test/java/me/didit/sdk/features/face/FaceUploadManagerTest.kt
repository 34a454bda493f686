/*
 * Runs FaceUploadManager against an in-process HTTP server on a free loopback port. The server
 * answers only the face analyze path, using whatever status and body the test last set, and
 * records each analyze request as its session token header followed by its raw body. Setup points
 * ApiConfig at the server and gives ApiClient the token "session-1" before any upload. Each upload
 * builds a fresh manager and returns its state after the suspend call ends. One test checks the
 * multipart fields of a request, and the other checks how error responses are mapped.
 */
package me.didit.sdk.features.face

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.models.FaceUploadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceUploadManagerTest {
    private lateinit var server: HttpServer
    /**
     * Read by the server handler at request time, so a test can change the answer before each
     * upload.
     */
    private var status = 200
    private var answer = """{"valid":true,"next_step":"FINISHED"}"""
    /**
     * Each entry is the Session-Token header, a newline, and the request body.
     */
    private val received = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back below for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val isAnalyze = exchange.requestURI.path == "/v1/face/analyze/"
            if (isAnalyze) received += exchange.requestHeaders.getFirst("Session-Token") + "\n" + body
            val bytes = (if (isAnalyze) answer else "{}").toByteArray()
            // Any other path gets 404 with an empty JSON object, so an unexpected call shows up as
            // a failed upload.
            exchange.sendResponseHeaders(if (isAnalyze) status else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Must be set before ApiClient is initialized, since the client is built against the base
        // URL.
        ApiConfig.debugBaseUrlOverride = "http://127.0.0.1:${server.address.port}"
        ApiClient.INSTANCE.initialize(ApplicationProvider.getApplicationContext())
        ApiClient.setSessionToken("session-1")
    }

    @After
    fun tearDown() {
        server.stop(0)
        ApiConfig.debugBaseUrlOverride = null
    }

    private fun upload(): FaceUploadState = runBlocking {
        val manager = FaceUploadManager(ApplicationProvider.getApplicationContext())
        // The image is three bytes and the frame list is empty; with the 200 answer it should
        // succeed.
        manager.uploadFace(byteArrayOf(1, 2, 3), emptyList(), true, "canvas", CaptureRetakes(), null)
        manager.uploadState.value
    }

    @Test
    fun anAcceptedSelfieIsSentWithItsCaptureFactsAndSucceeds() {
        val state = upload()
        assertTrue(state is FaceUploadState.Success)
        assertEquals("FINISHED", (state as FaceUploadState.Success).response.nextStep)
        // Exactly one analyze request was made, so a success is not retried.
        val request = received.single()
        assertTrue(request.startsWith("session-1\n"))
        for (part in listOf("name=\"image\"", "name=\"is_photo_auto_captured\"", "name=\"capture_photo_method\"",
            "name=\"video_recording_unavailable\"", "name=\"capture_integrity\"")) {
            assertTrue(part, request.contains(part))
        }
    }

    @Test
    fun aServerErrorIsNotRetryableButARefusalIsWithItsReasonAndTriesLeft() {
        status = 500
        answer = """{"detail":"boom"}"""
        // A 500 with only a detail cannot be retried.
        assertFalse((upload() as FaceUploadState.Error).canRetry)
        status = 400
        // A 400 carrying a code and attempts_remaining is retryable; the message shown comes from
        // the code, "No face detected", and not from the server's detail text.
        answer = """{"detail":"No face was found.","code":"NO_FACE_DETECTED","attempts_remaining":2}"""
        val refused = upload() as FaceUploadState.Error
        assertTrue(refused.canRetry)
        assertEquals("No face detected", refused.message)
        assertEquals(2, refused.attemptsRemaining)
    }
}
