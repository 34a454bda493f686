/*
 * Runs ModelDownloader against a loopback HttpServer that serves the bytes in files by path and
 * logs each path requested, with a fresh cache directory per test. The tests cover fetching once
 * and then reusing the cache while the SHA-256 pin matches, dropping a mismatched download,
 * replacing a stale cached file, and how initializeWithModel walks variants and reports failures.
 */
package me.didit.sdk.core.ml

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// OkHttp looks for Conscrypt when first used; outside Robolectric's sandbox that lookup fails and
// breaks Conscrypt for every Robolectric test after it in the same JVM.
@RunWith(RobolectricTestRunner::class)
class ModelDownloaderTest {

    /** The model host: serves [files] by path and counts the requests. */
    private val files = mutableMapOf<String, ByteArray>()
    /**
     * Request paths without the leading slash, in arrival order. The tests count them to prove
     * cache hits and retries.
     */
    private val requests = mutableListOf<String>()
    private lateinit var server: HttpServer
    private lateinit var baseUrl: String
    private lateinit var cacheDir: File

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back into baseUrl after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            // The handler runs on the server's thread while the tests read the list, hence the
            // lock.
            synchronized(requests) { requests += path }
            val body = files[path]
            // A length of -1 tells HttpServer there is no body, which is what the 404 for an
            // unknown path sends.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}"
        cacheDir = Files.createTempDirectory("models").toFile()
    }

    @After
    fun stop() {
        server.stop(0)
        cacheDir.deleteRecursively()
    }

    /**
     * Gives the SHA-256 as lowercase hex, two digits per byte.
     */
    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun ensure(path: String, sha: String?) = runBlocking {
        ModelDownloader.ensureAvailable(cacheDir, path, baseUrl = baseUrl, sha256 = sha)
    }

    @Test
    fun downloadsAPinnedModelOnceThenUsesTheCache() {
        val model = ByteArray(5000) { it.toByte() }
        files["detectors/pose.bin"] = model

        val file = ensure("detectors/pose.bin", sha256(model))!!
        assertEquals(File(cacheDir, "detectors/pose.bin"), file)
        assertArrayEquals(model, file.readBytes())
        assertEquals(file, ensure("detectors/pose.bin", sha256(model)))
        // The second call matched the pin against the cached file, so only the first call reached
        // the server.
        assertEquals(1, requests.size)
    }

    @Test
    fun refusesAFileWhoseHashDoesNotMatch() {
        files["detectors/pose.bin"] = "not the model".toByteArray()

        assertNull(ensure("detectors/pose.bin", sha256("the model".toByteArray())))
        // A mismatch is not retried, and nothing is left in the cache.
        assertEquals(1, requests.size)
        assertFalse(File(cacheDir, "detectors/pose.bin").exists())
        // The directory must still exist, and holding no file shows that no partial download was
        // left behind.
        assertTrue(File(cacheDir, "detectors").listFiles()!!.isEmpty())
    }

    @Test
    fun replacesACachedFileThatNoLongerMatchesItsPin() {
        val model = "model v2".toByteArray()
        files["detectors/face.bin"] = model
        File(cacheDir, "detectors").mkdirs()
        File(cacheDir, "detectors/face.bin").writeText("model v1")

        // The cached bytes hash differently from the pin, so the file is fetched again and
        // overwritten.
        assertArrayEquals(model, ensure("detectors/face.bin", sha256(model))!!.readBytes())
        assertEquals(listOf("detectors/face.bin"), requests)
    }

    @Test
    fun triesVariantsInOrderAndReportsTheLastFailure() {
        val packed = "packed".toByteArray()
        files["detectors/raw.bin"] = packed
        val model = DetectorModel("face", listOf(
            listOf(ModelAsset("detectors/missing.bin", sha256(packed))),
            listOf(ModelAsset("detectors/raw.bin", sha256(packed))),
        ))
        val loaded = mutableListOf<List<File>>()
        // The loader callback gets the files of the first variant that downloads, and null means
        // the loader accepted them.
        val ok = runBlocking { ModelDownloader.initializeWithModel(cacheDir, model, false, baseUrl) { loaded += it } }
        assertNull(ok)
        assertEquals(listOf(File(cacheDir, "detectors/raw.bin")), loaded.single())
        // The missing variant was tried three times before the next one.
        assertEquals(3, requests.count { it == "detectors/missing.bin" })

        val rejected = runBlocking {
            ModelDownloader.initializeWithModel(cacheDir, model, false, baseUrl) { error("invalid detection model") }
        }
        // When the loader throws, that exception itself is returned.
        assertEquals("invalid detection model", rejected?.message)

        val none = runBlocking {
            ModelDownloader.initializeWithModel(cacheDir, DetectorModel("pose", emptyList<List<ModelAsset>>()), false, baseUrl) {}
        }
        // With no variants to try, the result is a ModelUnavailableException.
        assertTrue(none is ModelUnavailableException)
    }
}
