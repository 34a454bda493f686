package me.didit.sdk.core.ml

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.utils.SdkLogger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads and manages ML model files on first use.
 *
 * Models are downloaded on demand, checked against an optional pinned SHA-256
 * and cached locally.
 *
 * ## Flow
 * 1. Check cache for model
 * 2. If cached and valid → return cached model
 * 3. If not cached → download
 * 4. Verify SHA256 hash
 * 5. Save to cache (after verification)
 * 6. Return downloaded model
 *
 * ## Cache location
 * Models are stored in the app cache directory under `DiditModels/`.
 */
object ModelDownloader {

    /** Cache directory name within app cache directory */
    private const val CACHE_DIR = "DiditModels"

    /** HTTP client for downloading models */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * A downloaded model file did not match its pinned SHA-256.
     *
     * Raised by [downloadModel]; it ends the download retries for that file.
     */
    internal class ModelDigestMismatchException(message: String) : Exception(message)

    /**
     * Max download attempts per model file.
     */
    private const val MAX_DOWNLOAD_ATTEMPTS = 3

    /** Base delay for exponential backoff between download attempts. */
    private const val RETRY_BASE_DELAY_MS = 400L

    /**
     * Per-filename locks so concurrent requests for the same model serialize on
     * a Mutex.
     */
    private val downloadLocks = mutableMapOf<String, Mutex>()

    /**
     * Get (or create) the lock for a given model file.
     */
    private fun lockFor(filename: String): Mutex = synchronized(downloadLocks) {
        // Entries are never removed, so the map keeps one Mutex per distinct filename for the life
        // of the process. The synchronized block makes getOrPut atomic when callers come from
        // different threads.
        downloadLocks.getOrPut(filename) { Mutex() }
    }

    /**
     * Download a model file with SHA256 verification.
     *
     * @param targetFile Target file to write to
     * @param filename Model filename
     * @param cdnBaseUrl Base URL for models
     * @param expectedSha256 Expected SHA256 hash of the file
     * @return The downloaded file or null if download failed
     */
    private fun downloadModel(
        targetFile: File,
        filename: String,
        cdnBaseUrl: String,
        expectedSha256: String?
    ): File? {
        // The base URL is expected without a trailing slash. The filename may contain
        // subdirectories, which also nest under the cache directory.
        val url = "$cdnBaseUrl/$filename"

        if (SdkLogger.isEnabled()) Log.i("DiditSDK", "[ModelDownloader] Downloading model from: $url")

        // Ensure parent directory exists
        targetFile.parentFile?.mkdirs()

        val request = Request.Builder()
            .url(url)
            .build()

        // This is a blocking call. An IOException here propagates to ensureAvailable and counts as
        // one failed attempt; no temp file exists yet.
        val response = httpClient.newCall(request).execute()

        if (!response.isSuccessful) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[ModelDownloader] Download failed: HTTP ${response.code}")
            response.close()
            return null
        }

        val body = response.body
        if (body == null) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[ModelDownloader] Download failed: empty response body")
            response.close()
            return null
        }

        // Save to temp file first, verify, then rename
        val parentDir = targetFile.parentFile
        // The temp file is created in the target's own directory so that the later renameTo stays
        // on one filesystem. Its generated name cannot collide with another temp file there.
        val tempFile = try {
            File.createTempFile(targetFile.name, ".tmp", parentDir)
        } catch (e: Exception) {
            response.close()
            throw e
        }

        try {
            // This is -1 when the server sends no length. In that case both the progress log and
            // the truncation check are skipped.
            val expectedLength = body.contentLength()

            // Download and compute SHA256 while writing
            val digest = MessageDigest.getInstance("SHA-256")
            var totalBytes = 0L

            FileOutputStream(tempFile).use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        out.write(buffer, 0, bytesRead)
                        digest.update(buffer, 0, bytesRead)
                        totalBytes += bytesRead

                        // Log progress
                        if (expectedLength > 0) {
                            // Integer percent of the current chunk. For example, 40960 of 204800
                            // bytes gives 20, and any chunk landing on 0, 20, 40, 60, 80 or 100
                            // logs.
                            val progress = (totalBytes * 100 / expectedLength).toInt()
                            if (progress % 20 == 0) { // Log every 20%
                                if (SdkLogger.isEnabled()) Log.d("DiditSDK", "[ModelDownloader] Download progress: $progress%")
                            }
                        }
                    }
                }
            }

            // A clean-EOF truncation would otherwise leave a short file that still
            // renames into the cache. Flag it as an incomplete download before the rename.
            if (expectedLength > 0 && totalBytes != expectedLength) {
                if (SdkLogger.isEnabled()) Log.e(
                    "DiditSDK",
                    "[ModelDownloader] Truncated download for $filename: $totalBytes of $expectedLength bytes"
                )
                tempFile.delete()
                return null
            }

            // Verify SHA256 using computed hash
            val computedHash = hex(digest)

            // The comparison is exact against the lowercase hex from hex(), so a pinned digest in
            // uppercase never matches.
            if (expectedSha256 != null && computedHash != expectedSha256) {
                tempFile.delete()
                // Surfaced as an exception so the caller stops retrying this file.
                throw ModelDigestMismatchException(
                    "$filename sha256 $computedHash does not match the pinned $expectedSha256"
                )
            }

            // Move to final location
            if (!tempFile.renameTo(targetFile)) {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[ModelDownloader] Failed to rename temp file")
                tempFile.delete()
                return null
            }

            if (SdkLogger.isEnabled()) Log.i("DiditSDK", "[ModelDownloader] Model downloaded successfully: ${targetFile.length()} bytes")

            return targetFile

        } catch (e: ModelDigestMismatchException) {
            // This rethrow keeps the generic catch below from turning a mismatch into a plain null
            // and thereby allowing retries. The temp file was already deleted before the throw.
            throw e
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[ModelDownloader] Download error: ${e.message}")
            tempFile.delete()
            return null
        } finally {
            // This closes the response on every path inside the try. The two early returns above
            // run before the try, so they close it themselves.
            response.close()
        }
    }

    /**
     * Lowercase hex string of the digest's result.
     */
    private fun hex(digest: MessageDigest): String =
        digest.digest().joinToString("") { "%02x".format(it) }

    /**
     * Compute the SHA-256 of an on-disk model file (streamed — model files are large).
     */
    private fun sha256Of(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return hex(digest)
    }

    /**
     * Clear the model cache.
     * Removes all cached models, forcing fresh download on next use.
     *
     * @param context Android context
     */
    fun clearCache(context: Context) {
        // Only the context-derived directory is removed. Files in a cacheDir passed to the
        // internal overloads are untouched.
        val cacheDir = File(context.cacheDir, CACHE_DIR)
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
            if (SdkLogger.isEnabled()) Log.i("DiditSDK", "[ModelDownloader] Cache cleared")
        }
    }

    /**
     * Ensure a model file is available in [cacheDir]: return the cached file if present
     * and — when a pinned [sha256] is supplied — its SHA-256 matches; otherwise download
     * it from [baseUrl] and verify it. A cached file that fails the pin is deleted and
     * re-downloaded.
     *
     * The download is tried up to [MAX_DOWNLOAD_ATTEMPTS] times with exponential backoff;
     * a SHA mismatch ([ModelDigestMismatchException]) ends the attempts. Requests for the
     * same filename are serialized, and the file I/O runs on Dispatchers.IO.
     */
    internal suspend fun ensureAvailable(
        cacheDir: File,
        filename: String,
        forceRefresh: Boolean = false,
        baseUrl: String = ApiConfig.webUrl,
        sha256: String? = null,
    ): File? = lockFor(filename).withLock {
        // The per-filename lock is held across the whole download, including retries and backoff.
        // A second caller for the same file waits, then normally takes the cache-hit path.
        withContext(Dispatchers.IO) {
            val modelFile = File(cacheDir, filename)

            // Delete the cached copy first so it is re-fetched.
            if (forceRefresh && modelFile.exists()) {
                if (SdkLogger.isEnabled()) Log.i("DiditSDK", "[ModelDownloader] Discarding cached $filename before re-download")
                // With the asset-list overload, this flag discards and refetches every asset of
                // each variant that is tried.
                modelFile.delete()
            }

            // Cache hit — with a pinned digest, the cached file is verified before reuse;
            // a mismatching file is discarded and downloaded again.
            if (modelFile.exists() && modelFile.length() > 0) {
                // A zero-length file is never reused. Without a pin, any non-empty file is
                // trusted; with one, the whole file is rehashed on every call.
                if (sha256 == null || sha256Of(modelFile) == sha256) {
                    if (SdkLogger.isEnabled()) Log.d("DiditSDK", "[ModelDownloader] Using cached model: ${modelFile.absolutePath} (${modelFile.length()} bytes)")
                    return@withContext modelFile
                }
                if (SdkLogger.isEnabled()) Log.w("DiditSDK", "[ModelDownloader] Cached $filename does not match its pinned sha256; re-downloading")
                modelFile.delete()
            }

            var lastError: String? = null
            for (attempt in 0 until MAX_DOWNLOAD_ATTEMPTS) {
                try {
                    // A null result, such as an HTTP error, empty body, truncation or rename
                    // failure, counts as a failed attempt and is retried.
                    downloadModel(modelFile, filename, baseUrl, sha256)?.let { return@withContext it }
                    lastError = "download produced no file"
                } catch (e: CancellationException) {
                    // Always rethrow cooperative cancellation so the enclosing job unwinds.
                    throw e
                } catch (e: ModelDigestMismatchException) {
                    // Do NOT retry a digest mismatch inside this loop.
                    lastError = e.message
                    // The break also skips the backoff, so a mismatch fails immediately with its
                    // message as lastError.
                    break
                } catch (e: Exception) {
                    // Some exceptions carry no message, so the class name is logged instead.
                    lastError = e.message ?: e.javaClass.simpleName
                }
                // Back off before the next attempt (not after the final one).
                val attemptDone = attempt + 1
                if (attemptDone < MAX_DOWNLOAD_ATTEMPTS) {
                    // Backoff doubles per attempt: 400 ms after the first failure and 800 ms after
                    // the second. The final attempt gets no wait, and a digest mismatch breaks out
                    // before reaching this point.
                    delay(RETRY_BASE_DELAY_MS shl attempt)
                }
            }
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[ModelDownloader] Failed to download $filename: $lastError")
            null
        }
    }

    /**
     * Ensure every asset of a model variant is available, all from the same
     * [baseUrl]. Returns the files in asset order, or null if ANY asset fails.
     */
    internal suspend fun ensureAvailable(
        cacheDir: File,
        assets: List<ModelAsset>,
        forceRefresh: Boolean = false,
        baseUrl: String = ApiConfig.webUrl,
    ): List<File>? {
        val files = ArrayList<File>(assets.size)
        for (asset in assets) {
            // This stops at the first asset that cannot be obtained. Assets fetched earlier stay
            // in the cache for the next try.
            files.add(ensureAvailable(cacheDir, asset.path, forceRefresh, baseUrl, asset.sha256) ?: return null)
        }
        return files
    }

    /**
     * Resolve and initialize a model using the caller-supplied Android [context]
     * (derives the cache dir from `context.cacheDir`); see the cacheDir overload.
     */
    suspend fun initializeWithModel(
        context: Context,
        model: DetectorModel,
        forceRefresh: Boolean = false,
        initialize: (List<File>) -> Unit,
    ): Exception? = initializeWithModel(
        File(context.cacheDir, CACHE_DIR),
        model,
        forceRefresh,
        ApiConfig.webUrl,
        initialize,
    )

    /**
     * Resolve a detection model from the cache or [baseUrl] and pass its files to
     * [initialize], variant by variant. A variant whose files are unavailable is skipped;
     * one whose [initialize] call throws is logged and the next variant is tried.
     *
     * Returns null once a variant initialized; returns the last error (initially a
     * [ModelUnavailableException]) if every variant failed.
     *
     * [initialize] runs on Dispatchers.IO.
     */
    internal suspend fun initializeWithModel(
        cacheDir: File,
        model: DetectorModel,
        forceRefresh: Boolean,
        baseUrl: String,
        initialize: (List<File>) -> Unit,
    ): Exception? {
        // This is returned unchanged when no variant's files could be obtained, including when the
        // variants list is empty.
        var lastError: Exception = ModelUnavailableException("${model.name} detection model download failed")

        for (assets in model.variants) {
            // A variant whose download fails is skipped without touching lastError; the cause is
            // only logged inside ensureAvailable.
            val files = ensureAvailable(cacheDir, assets, forceRefresh, baseUrl) ?: continue
            try {
                // Exceptions thrown by initialize feed the fallback to the next variant; they are
                // not rethrown.
                withContext(Dispatchers.IO) { initialize(files) }
                return null // a variant initialized
            } catch (e: CancellationException) {
                throw e // never swallow cooperative cancellation into the fallback loop
            } catch (e: Exception) {
                if (SdkLogger.isEnabled()) Log.w(
                    "DiditSDK",
                    "[ModelDownloader] ${assets.joinToString { it.path }} rejected: ${e.message}",
                )
                lastError = e
            }
        }
        return lastError
    }
}
