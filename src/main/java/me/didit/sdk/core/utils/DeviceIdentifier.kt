package me.didit.sdk.core.utils

import android.content.Context
import android.os.Build
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit
import me.didit.sdk.core.integrity.DeviceIntegrity
import unnamed.ef2
import unnamed.ff2
import unnamed.gf2
import unnamed.IntegrityTokenResponseClass
import unnamed.kr4
import unnamed.pr4
import me.didit.sdk.core.utils.DeviceIdentifierKt.computeDeviceClassCompositeHash

/**
 * Provides device identification signals.
 *
 * - `composite_hash`: hash of the stable device class signals
 * - `persistent_id` (preference storage)
 * - `legacy_id` (random UUID, preference storage)
 * - `ssaid` (SHA-256 of package + ANDROID_ID)
 * - `widevine_id` (hash of the Widevine deviceUniqueId)
 * - `hardware` (Build.* signals)
 * - `sdk_version`
 * - `integrity` (from [DeviceIntegrity])
 */
internal object DeviceIdentifier {

    /**
     * Both stored device ids live in this file, so renaming it makes every device generate new
     * ids.
     */
    private const val PREF_NAME = "didit_sdk_prefs"
    private const val KEY_DEVICE_ID_LEGACY = "device_id"
    private const val KEY_PERSISTENT_ID_V2 = "persistent_device_id_v2"

    @Volatile
    private var cachedDeviceId: String? = null

    @Volatile
    private var cachedPersistentId: String? = null

    /**
     * Hashes the stable Android device class fingerprint.
     */
    fun compositeHash(): String {
        // Double-checked: the volatile read avoids the lock once cached, and the second check
        // stops two threads from computing it twice. The lock is shared with the id getters below.
        cachedCompositeHash?.let { return it }
        synchronized(this) {
            cachedCompositeHash?.let { return it }
            return computeDeviceClassCompositeHash(stableDeviceClassSignals()).also {
                cachedCompositeHash = it
            }
        }
    }

    @Volatile
    private var cachedCompositeHash: String? = null

    private fun stableDeviceClassSignals(): Map<String, String?> = mapOf(
        "platform" to "android",
        "manufacturer" to Build.MANUFACTURER,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "device" to Build.DEVICE,
        "product" to Build.PRODUCT,
        "hardware" to Build.HARDWARE,
        "board" to Build.BOARD,
        "abi_list" to Build.SUPPORTED_ABIS?.joinToString(","),
    )

    /**
     * Gets or generates a unique device ID that persists across app launches.
     * The ID is stored in SharedPreferences and reused for all sessions until the app is uninstalled.
     *
     * @param context Application context
     * @return Thread-safe cached device ID
     */
    fun getDeviceId(context: Context): String {
        cachedDeviceId?.let { return it }
        return synchronized(this) {
            cachedDeviceId ?: run {
                val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                // apply() writes asynchronously. If the process dies before the write lands, the
                // next launch generates a different id, while this process keeps the cached one.
                var id = prefs.getString(KEY_DEVICE_ID_LEGACY, null)
                if (id == null) {
                    id = UUID.randomUUID().toString()
                    prefs.edit().putString(KEY_DEVICE_ID_LEGACY, id).apply()
                }
                cachedDeviceId = id
                id
            }
        }
    }

    /**
     * Persistent unique device identifier stored in SharedPreferences.
     * Generated once and survives app restarts.
     *
     * @param context Application context
     * @return Thread-safe cached persistent UUID v4
     */
    fun getPersistentDeviceId(context: Context): String {
        cachedPersistentId?.let { return it }
        return synchronized(this) {
            cachedPersistentId ?: run {
                val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                // Stored under its own key, independent of the legacy id, so the two values
                // differ.
                var id = prefs.getString(KEY_PERSISTENT_ID_V2, null)
                if (id == null) {
                    id = UUID.randomUUID().toString()
                    prefs.edit().putString(KEY_PERSISTENT_ID_V2, id).apply()
                }
                cachedPersistentId = id
                id
            }
        }
    }

    /**
     * Builds the identification signal map. When both [projectId] and [nonce] are
     * non-blank, a Play Integrity token is added if one can be obtained.
     */
    fun makePayload(
        context: Context,
        projectId: String = "",
        nonce: String = "",
    ): Map<String, Any?> {
        val payload: MutableMap<String, Any?> = mutableMapOf(
            "version" to 2,
            "schema" to "didit-fp-v2",
            "platform" to "android",
            "persistent_id" to getPersistentDeviceId(context),
            "legacy_id" to getDeviceId(context),
            "ssaid" to ssaid(context),
            "widevine_id" to widevineId(),
            "composite_hash" to compositeHash(),
            "hardware" to hardwareSignals(),
            "sdk_version" to "4.11.0",
            "integrity" to DeviceIntegrity.makeIntegrityBlock(context),
        )
        // If either value is blank the key is left out entirely rather than set to null.
        if (!projectId.isBlank() && !nonce.isBlank()) {
            playIntegrityToken(context, projectId, nonce)?.let { payload["play_integrity_token"] = it }
        }
        return payload
    }

    /**
     * Synchronous Play Integrity token request. Blocks (≤5 s timeout) — call it OFF
     * the main thread. The Play Integrity calls are made reflectively; any failure
     * yields null, so the token is simply omitted.
     */
    fun playIntegrityToken(context: Context, projectId: String, nonce: String): String? {
        // Also guarded here because this function is callable directly, not only through
        // makePayload.
        if (projectId.isBlank() || nonce.isBlank()) return null
        return try {
            // manager = ff2.create(applicationContext)
            val manager = ff2::class.java.getMethod("create", Context::class.java)
                .invoke(null, context.applicationContext)

            // builder = gf2(); setNonce(nonce); setCloudProjectNumber(projectId); build()
            val builder = gf2::class.java.getConstructor().newInstance()
            gf2::class.java.getMethod("setNonce", String::class.java).invoke(builder, nonce)
            gf2::class.java.getMethod("setCloudProjectNumber", java.lang.Long.TYPE)
                .invoke(builder, projectId.toLong())
            val request = gf2::class.java.getMethod("build").invoke(builder)

            // pendingResult = manager.requestIntegrityToken(request)
            val requestClass = request!!.javaClass.superclass
            val pendingResult = ef2::class.java.getMethod("requestIntegrityToken", requestClass)
                .invoke(manager, request)

            // blocking wait: pr4.await(task, 5, SECONDS)
            val awaitMethod = pr4::class.java.getMethod(
                "await", kr4::class.java,
                java.lang.Long.TYPE, TimeUnit::class.java,
            )
            // A timeout or a failed task throws out of invoke, so the token is omitted rather than
            // waiting longer.
            val response = awaitMethod.invoke(null, pendingResult, 5L, TimeUnit.SECONDS)

            IntegrityTokenResponseClass::class.java.getMethod("token").invoke(response) as? String
        } catch (_: Throwable) {
            // Throwable also covers Errors such as NoClassDefFoundError when the classes are
            // absent at run time.
            null
        }
    }

    /**
     * Best-effort SSAID via `Settings.Secure.ANDROID_ID`, normalised to a lowercase
     * hex SHA-256 digest salted with the package name.
     */
    fun ssaid(context: Context): String? {
        // Only successful results are cached. A null result is recomputed on every call.
        cachedSsaid?.let { return it }
        return try {
            val androidId = android.provider.Settings.Secure.getString(
                context.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID,
            )
            // The known bug value is treated as absent.
            if (androidId.isNullOrEmpty() || androidId == SSAID_FALLBACK_BUG_VALUE) {
                null
            } else {
                // Salted with the package name; changing the salt changes every SSAID.
                val raw = "${context.packageName}:$androidId"
                // SHA-256 gives 64 hex chars, and take(32) keeps the first 32, i.e. the first 16
                // bytes of the digest.
                sha256(raw).take(32).also { cachedSsaid = it }
            }
        } catch (_: Throwable) {
            null
        }
    }

    /** Lowercase hex SHA-256 of [value] (UTF-8). */
    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)).toHexString()

    @Volatile
    private var cachedSsaid: String? = null

    /** Known bogus ANDROID_ID value — treated as absent. */
    private const val SSAID_FALLBACK_BUG_VALUE = "9774d56d682e549c"

    /**
     * Reads the Widevine `deviceUniqueId` property. Null when MediaDrm or the
     * property is unavailable.
     */
    fun widevineId(): String? {
        // As with the SSAID, a failure is not cached, so MediaDrm is queried again on the next
        // call.
        cachedWidevineId?.let { return it }
        return try {
            val drm = android.media.MediaDrm(WIDEVINE_UUID)
            try {
                val id = drm.getPropertyByteArray(android.media.MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                    .toHexString()
                // Only a short hash of the raw id is exposed.
                sha256(id).take(32).also { cachedWidevineId = it }
            } finally {
                if (Build.VERSION.SDK_INT >= 28) drm.release() else drm.release()
            }
        } catch (_: Throwable) {
            null
        }
    }

    @Volatile
    private var cachedWidevineId: String? = null

    /**
     * UL literals above Long.MAX_VALUE are converted with toLong(), which keeps the same 64-bit
     * pattern as a negative Long.
     */
    private val WIDEVINE_UUID = UUID(0xedef8ba979d64aceUL.toLong(), 0xa3c827dcd51d21edUL.toLong())

    /** Hardware/OS signals. */
    private fun hardwareSignals(): Map<String, Any?> = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "device" to Build.DEVICE,
        "product" to Build.PRODUCT,
        "hardware" to Build.HARDWARE,
        "board" to Build.BOARD,
        "fingerprint" to Build.FINGERPRINT,
        "sdk_int" to Build.VERSION.SDK_INT,
        "release" to Build.VERSION.RELEASE,
        "abi_list" to Build.SUPPORTED_ABIS.joinToString(","),
    )

    /** Lowercase hex of a byte array. */
    private fun ByteArray.toHexString(): String {
        val out = CharArray(size * 2)
        val hex = "0123456789abcdef"
        for (i in indices) {
            // Masking with 0xFF undoes sign extension. Byte -1 becomes 255, while a plain toInt()
            // would give -1 and an invalid index.
            val v = this[i].toInt() and 0xFF
            // High nibble first: 255 gives "ff", 0x0A gives "0a", and each byte always yields two
            // chars.
            out[i * 2] = hex[v ushr 4]
            out[i * 2 + 1] = hex[v and 0x0F]
        }
        return String(out)
    }
}
