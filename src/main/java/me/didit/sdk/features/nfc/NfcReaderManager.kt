/*
 * Reads an electronic passport chip over NFC and publishes the outcome through four StateFlows:
 * isReading, progress, error and readResult. startReading stores the key and activity, checks the
 * adapter and enables reader mode. Each discovered tag is handed to a coroutine on the IO
 * dispatcher, which connects IsoDep, authenticates through JMRTD with PACE or, failing that, BAC,
 * and reads a fixed list of data groups as hex strings. A finished read sets readResult on success
 * or error on failure; a cancelled one sets neither. isCancelled and isProcessingTag are shared
 * between the caller's thread and the reader threads, so stopReading or reset can halt a read in
 * progress.
 */
package me.didit.sdk.features.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadPhase
import me.didit.sdk.features.nfc.models.NfcReadProgress
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.features.nfc.models.toHexString
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo

/**
 * Manages the NFC reading lifecycle for passport chip reading.
 *
 * Uses the JMRTD library to authenticate with PACE (falling back to BAC)
 * and to read data groups from the contactless chip.
 */
internal class NfcReaderManager {

    /**
     * Set true by startReading before the adapter checks, then false again if those checks fail,
     * when an outcome is published, or on stop or reset.
     */
    private val _isReading = MutableStateFlow(false)
    val isReading: StateFlow<Boolean> = _isReading.asStateFlow()

    /**
     * The phase moves WAITING, AUTHENTICATING, READING, SUCCESS; overallProgress is the fraction
     * of listed groups handled so far.
     */
    private val _progress = MutableStateFlow(NfcReadProgress())
    val progress: StateFlow<NfcReadProgress> = _progress.asStateFlow()

    /**
     * Cleared by each startReading that passes the empty-key check; holds the last failure
     * otherwise.
     */
    private val _error = MutableStateFlow<NfcError?>(null)
    val error: StateFlow<NfcError?> = _error.asStateFlow()

    /**
     * Set only when a read finishes without cancellation and DG1 and DG2 were both read.
     */
    private val _readResult = MutableStateFlow<NfcReadResult?>(null)
    val readResult: StateFlow<NfcReadResult?> = _readResult.asStateFlow()

    /**
     * Read with !! on the IO thread. If reset has cleared it, the exception is dropped because
     * reset also leaves isCancelled set.
     */
    private var mrzKey: String? = null
    /**
     * Together with currentActivity, needed by disableReaderMode, which does nothing once either
     * is null.
     */
    private var nfcAdapter: NfcAdapter? = null
    private var currentActivity: Activity? = null

    /** Data groups to read from the passport chip */
    private val dataGroupsToRead = listOf(
        PassportService.EF_DG1.toShort(),   // MRZ data
        PassportService.EF_DG2.toShort(),   // Face photo
        PassportService.EF_DG7.toShort(),   // Signature image
        PassportService.EF_DG11.toShort(),  // Additional details (optional)
        PassportService.EF_SOD.toShort()    // Security Object Document
    )

    /**
     * Provides the keys of the result map and the progress label; readDataGroups skips any tag
     * missing here, so a tag added to dataGroupsToRead needs an entry too.
     */
    private val dataGroupNames = mapOf(
        PassportService.EF_DG1.toShort() to "DG1",
        PassportService.EF_DG2.toShort() to "DG2",
        PassportService.EF_DG7.toShort() to "DG7",
        PassportService.EF_DG11.toShort() to "DG11",
        PassportService.EF_SOD.toShort() to "SOD"
    )

    /**
     * A failure on these groups aborts the whole read; failures on the others are logged and
     * passed over.
     */
    private val requiredDataGroups = setOf(
        PassportService.EF_DG1.toShort(),
        PassportService.EF_DG2.toShort()
    )

    // Volatile to ensure visibility across threads
    @Volatile private var isCancelled = false
    /**
     * Claimed by handleTagDiscovered and released in processTag's finally, so at most one chip
     * session runs at a time.
     */
    private val isProcessingTag = AtomicBoolean(false)
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later tags.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Start reading NFC chip from a document.
     *
     * @param currentActivity The current activity (required for enableReaderMode)
     * @param mrzKey The MRZ key (document number, date of birth and expiry, each followed by its check digit)
     */
    fun startReading(currentActivity: Activity, mrzKey: String) {
        // An empty key is reported without changing isReading, progress or a previous result.
        if (mrzKey.isEmpty()) {
            _error.value = NfcError.NoMrzKey
            return
        }

        this.mrzKey = mrzKey
        this.currentActivity = currentActivity
        // State is reset before the adapter checks, so a failed check leaves progress at WAITING
        // with the error set.
        _isReading.value = true
        _error.value = null
        _readResult.value = null
        _progress.value = NfcReadProgress(overallProgress = 0.0f, currentDataGroup = null, phase = NfcReadPhase.WAITING)

        // A null adapter is reported as NfcNotAvailable.
        val adapter = NfcAvailability.getAdapter(currentActivity)
        if (adapter == null) {
            _error.value = NfcError.NfcNotAvailable
            _isReading.value = false
            return
        }

        if (!adapter.isEnabled) {
            _error.value = NfcError.NfcDisabled
            _isReading.value = false
            return
        }

        nfcAdapter = adapter
        // Both flags are cleared so that an earlier stop, reset or unfinished claim does not block
        // the new session.
        isCancelled = false
        isProcessingTag.set(false)

        val options = Bundle().apply {
            // Sets the wait between the platform's tag-presence checks, in milliseconds, so long
            // chip reads are probed less often.
            putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 10000) // 10 seconds
        }

        // Listens for NFC-A and NFC-B tags only, skips the platform's NDEF probe and its sounds.
        // The callback only claims the tag and launches work, so it returns quickly.
        adapter.enableReaderMode(
            currentActivity,
            { tag -> handleTagDiscovered(tag) },
            NfcAdapter.FLAG_READER_NFC_A or
                    NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                    NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            options
        )

        if (SdkLogger.isEnabled) {
            Log.i(TAG, "[NfcReaderManager] Reader mode enabled, waiting for tag...")
        }
    }

    /**
     * Stop reading and disable NFC reader mode.
     */
    fun stopReading() {
        // Set before reader mode is turned off, so an exception caused by the shutdown is not
        // reported and the data-group loop stops at its next check.
        isCancelled = true
        disableReaderMode()
        _isReading.value = false
    }

    /**
     * Reset all state.
     */
    fun reset() {
        // stopReading runs first so that a read in progress stops before its state is wiped.
        stopReading()
        _progress.value = NfcReadProgress()
        _error.value = null
        _readResult.value = null
        mrzKey = null
        currentActivity = null
        nfcAdapter = null
        // Cleared even while a coroutine may still be running; that coroutine releases the flag
        // again in its finally.
        isProcessingTag.set(false)
        // Left set so that a read still running stops and reports nothing; startReading clears it.
        isCancelled = true
    }

    // region Private Methods

    /**
     * Disable NFC reader mode.
     */
    private fun disableReaderMode() {
        try {
            // Returns early when no activity is stored, so calling this again after reset does
            // nothing. Platform exceptions are only logged.
            val activity = currentActivity ?: return
            nfcAdapter?.disableReaderMode(activity)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w(TAG, "[NfcReaderManager] Error disabling reader mode: ${e.message}")
            }
        }
    }

    private fun handleTagDiscovered(tag: Tag) {
        // Ensure only one tag is processed at a time
        if (!isProcessingTag.compareAndSet(false, true)) {
            if (SdkLogger.isEnabled) {
                Log.w(TAG, "[NfcReaderManager] Tag discovered but already processing, ignoring")
            }
            return
        }

        // The claim is released when cancelled, so a later startReading can accept tags.
        if (isCancelled) {
            isProcessingTag.set(false)
            return
        }

        if (SdkLogger.isEnabled) {
            Log.i(TAG, "[NfcReaderManager] Tag discovered")
        }

        // Chip I/O blocks, so it runs on the IO dispatcher instead of the reader callback.
        ioScope.launch {
            processTag(tag)
        }
    }

    private fun processTag(tag: Tag) {
        // A null IsoDep means the tag cannot carry ISO-DEP commands; this is reported as TagLost,
        // and reader mode is turned off, so startReading must be called again.
        val isoDep = IsoDep.get(tag)
        if (isoDep == null) {
            _error.value = NfcError.TagLost
            _isReading.value = false
            isProcessingTag.set(false)
            disableReaderMode()
            return
        }

        try {
            // Applies to each command exchange with the chip, in milliseconds; it must be set
            // before connect.
            isoDep.timeout = JMRTD_TIMEOUT_MS
            isoDep.connect()

            if (SdkLogger.isEnabled) {
                Log.i(TAG, "[NfcReaderManager] IsoDep connected, timeout=${isoDep.timeout}ms")
            }
            // copy keeps the data-group and percentage fields and changes only the phase.
            _progress.value = _progress.value.copy(phase = NfcReadPhase.AUTHENTICATING)

            // Parse MRZ key for authentication
            val bacKey = parseMrzKey(mrzKey!!)

            // Set up JMRTD passport service
            val cardService = CardService.getInstance(isoDep)
            cardService.open()

            val passportService = PassportService(
                cardService,
                PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                PassportService.DEFAULT_MAX_BLOCKSIZE,
                false,
                false
            )
            passportService.open()

            // Try PACE first, fallback to BAC
            val usePace = attemptPace(passportService, bacKey)
            // Tells the service whether PACE already set up secure messaging before the applet is
            // selected; BAC, when used, has to follow this selection.
            passportService.sendSelectApplet(usePace)

            if (!usePace) {
                passportService.doBAC(bacKey)
            }

            if (SdkLogger.isEnabled) {
                Log.i(TAG, "[NfcReaderManager] Authenticated (PACE=$usePace)")
            }

            // Read data groups
            readDataGroups(passportService)

        } catch (e: LinkageError) {
            // LinkageError is not an Exception, so it needs its own catch. It is turned into an
            // IllegalStateException, which becomes a ReaderError. Failures after cancellation are
            // dropped, so stop and reset never produce an error.
            if (!isCancelled) {
                handleReadError(wrapLinkageError(e))
            }
        } catch (e: Exception) {
            if (!isCancelled) {
                handleReadError(e)
            }
        } finally {
            try {
                // Close failures are ignored. The claim is released and reader mode is turned off
                // after every outcome, so each read session handles one tag.
                isoDep.close()
            } catch (_: Exception) {}
            isProcessingTag.set(false)
            disableReaderMode()
        }
    }

    /**
     * Parses from the end. For example, a 24-character key splits into characters 0–9 (document
     * number and check), 10–16 (birth date and check) and 17–23 (expiry and check); dropping the
     * check digits gives a 9-character number and two 6-character dates.
     */
    private fun parseMrzKey(mrzKey: String): BACKeySpec {
        if (SdkLogger.isEnabled) {
            Log.d(TAG, "[NfcReaderManager] Parsing MRZ key (length=${mrzKey.length})")
        }

        // MRZ key format: docNumber + checkDigit, DOB(6) + checkDigit, expiry(6) + checkDigit = 15+ chars
        if (mrzKey.length < 15) {
            if (SdkLogger.isEnabled) {
                Log.e(TAG, "[NfcReaderManager] MRZ key too short: ${mrzKey.length}")
            }
            // Thrown inside processTag's try block, so handleReadError reports it as NoMrzKey.
            throw IllegalArgumentException("MRZ key too short: ${mrzKey.length} characters")
        }

        // Parse from the end: last 7 = expiry(6) + checkDigit, previous 7 = DOB(6) + checkDigit
        val expiryDate = mrzKey.substring(mrzKey.length - 7, mrzKey.length) // 7 chars (6 + check)
        // These substrings are safe for any length of at least 15. The shortest key leaves a
        // 1-character document segment.
        val dob = mrzKey.substring(mrzKey.length - 14, mrzKey.length - 7)   // 7 chars (6 + check)
        var docNumber = mrzKey.substring(0, mrzKey.length - 14)

        // Strip check digit from each field
        val expiry = expiryDate.substring(0, 6)
        val birthDate = dob.substring(0, 6)

        // Strip check digit from document number if it's longer than 1 char
        if (docNumber.length > 1) {
            // A 1-character segment is kept whole, since removing its check digit would leave
            // nothing.
            docNumber = docNumber.substring(0, docNumber.length - 1)
        }

        if (SdkLogger.isEnabled) {
            Log.d(TAG, "[NfcReaderManager] Parsed MRZ: docNum length=${docNumber.length}")
        }
        return try {
            // Building the key can be the first use of the JMRTD classes, so a missing library
            // surfaces here as a LinkageError.
            BACKey(docNumber, birthDate, expiry)
        } catch (e: LinkageError) {
            throw wrapLinkageError(e)
        }
    }

    /**
     * Convert a `LinkageError` caused by a missing or incompatible
     * JMRTD / SCUBA / BouncyCastle dependency into a clear, actionable error.
     */
    private fun wrapLinkageError(e: LinkageError): IllegalStateException {
        // Keeps the original error as the cause and uses its message, or its class name when the
        // message is null.
        return IllegalStateException(
            "NFC passport reading requires org.jmrtd/net.sf.scuba/org.bouncycastle on the " +
            "app's runtime classpath, but ${e.message ?: e::class.java.name} could not be loaded. " +
            "Check your Gradle configuration for exclusions on those dependencies.",
            e
        )
    }

    /**
     * Returns false, meaning BAC is used, when EF.CardAccess cannot be read or parsed or lists no
     * PACEInfo. Otherwise it tries each PACEInfo in order and returns true on the first success.
     * Each attempt catches Throwable, so even an Error moves on to the next one.
     */
    private fun attemptPace(passportService: PassportService, bacKey: BACKeySpec): Boolean {
        return try {
            val cardAccessFile = CardAccessFile(
                passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE)
            )

            val securityInfos = cardAccessFile.securityInfos
            val paceInfos = securityInfos.filterIsInstance<PACEInfo>()

            if (paceInfos.isEmpty()) return false

            for (paceInfo in paceInfos) {
                try {
                    passportService.doPACE(
                        bacKey,
                        paceInfo.objectIdentifier,
                        PACEInfo.toParameterSpec(paceInfo.parameterId),
                        paceInfo.parameterId
                    )
                    return true
                } catch (e: Throwable) {
                    // PACE failed with this info — try next
                    continue
                }
            }
            false
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w(TAG, "[NfcReaderManager] PACE unavailable, using BAC: ${e.message}")
            }
            false
        }
    }

    /**
     * Example: with five groups, the progress shown while reading the third group is 2 / 5 = 0.4.
     * A failed optional group still counts as completed, so the fraction keeps advancing.
     */
    private fun readDataGroups(passportService: PassportService) {
        val dgResults = mutableMapOf<String, String>()
        var sodHex: String? = null
        val totalGroups = dataGroupsToRead.size
        var completedGroups = 0

        _progress.value = _progress.value.copy(overallProgress = 0.0f, phase = NfcReadPhase.READING)

        for (dgTag in dataGroupsToRead) {
            // Cancellation is checked between groups and after the last one. Returning here sets
            // neither a result nor an error.
            if (isCancelled) {
                if (SdkLogger.isEnabled) {
                    Log.i(TAG, "[NfcReaderManager] Reading cancelled by user")
                }
                return
            }

            // A tag with no name is skipped without counting it as completed.
            val dgName = dataGroupNames[dgTag] ?: continue
            val isRequired = dgTag in requiredDataGroups

            _progress.value = _progress.value.copy(
                overallProgress = completedGroups.toFloat() / totalGroups,
                currentDataGroup = dgName
            )

            try {
                if (SdkLogger.isEnabled) {
                    Log.d(TAG, "[NfcReaderManager] Reading $dgName...")
                }
                val inputStream = passportService.getInputStream(dgTag, PassportService.DEFAULT_MAX_BLOCKSIZE)
                // Reads the whole file into memory before it is hex-encoded. SOD is kept apart
                // from the dgs map.
                val data = inputStream.readBytes()
                val hexString = data.toHexString()

                if (dgTag == PassportService.EF_SOD.toShort()) {
                    sodHex = hexString
                } else {
                    dgResults[dgName] = hexString
                }

                completedGroups++
                if (SdkLogger.isEnabled) {
                    Log.i(TAG, "[NfcReaderManager] Read $dgName: ${data.size} bytes")
                }
            } catch (e: Exception) {
                if (isRequired) {
                    if (SdkLogger.isEnabled) {
                        Log.e(TAG, "[NfcReaderManager] Failed to read required $dgName: ${e.message}")
                    }
                    // Rethrown to processTag's catch, which maps it through handleReadError; any
                    // groups already read are discarded.
                    throw e
                }
                if (SdkLogger.isEnabled) {
                    Log.w(TAG, "[NfcReaderManager] Failed to read optional $dgName: ${e.message}")
                }
                completedGroups++
            }
        }

        // Covers a cancellation during the last group, so no result is published after a stop.
        if (isCancelled) return

        // Verify required data groups
        if (dgResults.containsKey("DG1") && dgResults.containsKey("DG2")) {
            // Progress is set to 1.0 only here, since the loop stops updating it before the last
            // group is counted.
            _progress.value = _progress.value.copy(overallProgress = 1.0f, phase = NfcReadPhase.SUCCESS)
            _readResult.value = NfcReadResult(
                dgs = dgResults,
                sod = sodHex
            )
            _isReading.value = false
            if (SdkLogger.isEnabled) {
                Log.i(TAG, "[NfcReaderManager] All data groups read successfully")
            }
        } else {
            _error.value = NfcError.DataReadFailed
            _isReading.value = false
            if (SdkLogger.isEnabled) {
                Log.e(TAG, "[NfcReaderManager] Missing required data groups (DG1 or DG2)")
            }
        }
    }

    /**
     * Maps an exception to an NfcError in the order shown. TagLostException is an IOException, so
     * both become TagLost. For CardServiceException, the keywords tag, lost and connection are
     * checked before the auth keywords; a message like "BAC failed" lowercases to "bac failed" and
     * becomes AuthenticationFailed, while one mentioning both a connection and BAC becomes
     * TagLost.
     */
    private fun handleReadError(e: Exception) {
        _isReading.value = false

        val nfcError = when (e) {
            is TagLostException -> NfcError.TagLost
            is IOException -> NfcError.TagLost
            is CardServiceException -> {
                // A null message becomes an empty string, which matches no keyword and falls
                // through to ReaderError.
                val msg = e.message?.lowercase() ?: ""
                when {
                    msg.contains("tag") || msg.contains("lost") || msg.contains("connection") ->
                        NfcError.TagLost
                    msg.contains("auth") || msg.contains("bac") || msg.contains("pace") ->
                        NfcError.AuthenticationFailed
                    else -> NfcError.ReaderError(e.message ?: "Card service error")
                }
            }
            is IllegalArgumentException -> NfcError.NoMrzKey
            else -> NfcError.ReaderError(e.message ?: "Unknown NFC error")
        }

        _error.value = nfcError
        if (SdkLogger.isEnabled) {
            Log.e(TAG, "[NfcReaderManager] Read error: ${e.message}")
        }
    }

    // endregion

    companion object {
        /**
         * Used as the log tag for every message here; messages are written only when
         * SdkLogger.isEnabled.
         */
        private const val TAG = "IdVerifyKit"
        /**
         * IsoDep timeout in milliseconds, set before connecting.
         */
        private const val JMRTD_TIMEOUT_MS = 30_000
    }
}
