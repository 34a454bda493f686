/*
 * Reads a card over NFC and reports the outcome through StateFlows. startReading resets the flows,
 * checks the adapter and turns on reader mode. The tag callback claims a single processing slot
 * and runs processTag on an IO coroutine. processTag connects IsoDep, passes its transceive to
 * JpkiCard, and publishes progress, then a result or an error. Its finally block closes the
 * connection, wipes the request, frees the slot and turns reader mode off. The request,
 * isCancelled and the slot flag are shared by the caller's thread, the NFC callback and the IO
 * coroutine.
 */
package me.didit.sdk.features.nfc.jpki

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.NfcAvailability
import me.didit.sdk.features.nfc.models.JpkiReadResult
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadPhase
import me.didit.sdk.features.nfc.models.NfcReadProgress

/**
 * Reads a Japanese Individual Number Card (マイナンバーカード) over NFC ISO-DEP using the user's JPKI
 * PIN(s), returning the requested certificates and the card's signatures over a challenge.
 */
internal class JpkiReader {
    /**
     * Volatile because the caller's thread writes it while the NFC callback and the IO coroutine
     * read it.
     */
    @Volatile
    private var isCancelled = false
    private var nfcAdapter: NfcAdapter? = null
    private var currentActivity: Activity? = null
    private var request: JpkiReadRequest? = null

    private val _isReading = MutableStateFlow(false)
    val isReading: StateFlow<Boolean> = _isReading.asStateFlow()

    internal val _progress = MutableStateFlow(NfcReadProgress())
    val progress: StateFlow<NfcReadProgress> = _progress.asStateFlow()

    private val _error = MutableStateFlow<NfcError?>(null)
    val error: StateFlow<NfcError?> = _error.asStateFlow()

    private val _readResult = MutableStateFlow<JpkiReadResult?>(null)
    val readResult: StateFlow<JpkiReadResult?> = _readResult.asStateFlow()

    /**
     * True from the moment handleTagDiscovered accepts a tag until processTag's finally block.
     * startReading and stopReading check it so they do not wipe a request that a running read
     * still uses.
     */
    private val _isProcessingTag = AtomicBoolean(false)
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun startReading(
        currentActivity: Activity,
        request: JpkiReadRequest,
    ) {
        // A replaced request is wiped before being dropped. A request still in use by an in-flight
        // read is wiped by processTag when that read ends.
        if (!_isProcessingTag.get()) this.request?.wipe()
        this.request = request
        this.currentActivity = currentActivity
        _isReading.value = true
        _error.value = null
        _readResult.value = null
        _progress.value = NfcReadProgress(phase = NfcReadPhase.WAITING)

        val adapter = NfcAvailability.getAdapter(currentActivity)
        if (adapter == null || !adapter.isEnabled) {
            // finish wipes the new request and sets the ERROR phase, so reader mode is never
            // enabled for it.
            finish(if (adapter == null) NfcError.NfcNotAvailable else NfcError.NfcDisabled)
            return
        }
        nfcAdapter = adapter
        // Cleared only once the adapter is usable, so a start that fails leaves an earlier
        // cancellation in place.
        isCancelled = false

        // The presence check delay is in milliseconds, so a lost card is noticed after about 10
        // seconds.
        val options =
            Bundle().apply { putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 10000) }
        // Only NFC-B tags reach the callback, and NDEF probing is skipped because the card is
        // spoken to directly over ISO-DEP.
        adapter.enableReaderMode(
            currentActivity,
            { tag -> handleTagDiscovered(tag) },
            NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            options,
        )
        if (SdkLogger.isEnabled()) Log.i(TAG, "[JpkiReader] Reader mode enabled, waiting for the card")
    }

    fun stopReading() {
        isCancelled = true
        disableReaderMode()
        if (!_isProcessingTag.get()) wipeRequest()
        _isReading.value = false
    }

    fun reset() {
        stopReading()
        _progress.value = NfcReadProgress()
        _error.value = null
        _readResult.value = null
        currentActivity = null
        nfcAdapter = null
        // isCancelled stays set so that a read still running reports nothing; startReading clears it.
    }

    private fun handleTagDiscovered(tag: Tag) {
        // compareAndSet lets one tag through at a time; tags found while a read is running are
        // dropped, not queued.
        if (isCancelled || !_isProcessingTag.compareAndSet(false, true)) return
        ioScope.launch { processTag(tag) }
    }

    private fun processTag(tag: Tag) {
        // Taken once so that later identity checks against request can tell whether a newer
        // startReading replaced it during the read.
        val activeRequest = request
        val isoDep = IsoDep.get(tag)
        try {
            if (activeRequest == null) return
            if (isoDep == null) throw JpkiCardException.NotJpkiCard()
            // The timeout in milliseconds applies to each transceive, including every Get Response
            // round in JpkiCard.send.
            isoDep.timeout = 10_000
            isoDep.connect()

            _progress.value = NfcReadProgress(phase = NfcReadPhase.AUTHENTICATING)
            val card = JpkiCard(isoDep::transceive)
            // The challenge string is encoded as UTF-8 before JpkiCard hashes it. p is the share
            // of certificates signed, so with two PINs it is 0.5, then 1.0.
            val signed = card.readAndSign(activeRequest.challenge.toByteArray(Charsets.UTF_8), activeRequest.pins) { p ->
                _progress.value = NfcReadProgress(overallProgress = p, phase = NfcReadPhase.READING)
            }

            // Cancellation is only checked here. A cancelled read still sends all its APDUs but
            // publishes nothing.
            if (!isCancelled) {
                _progress.value = NfcReadProgress(overallProgress = 1f, phase = NfcReadPhase.SUCCESS)
                _readResult.value = JpkiReadResult(activeRequest.challenge, signed)
                _isReading.value = false
            }
        } catch (e: Exception) {
            // Failures after cancellation, or after a newer request replaced this one, are not
            // reported as errors.
            if (isCancelled || request !== activeRequest) return
            if (SdkLogger.isEnabled()) Log.e(TAG, "[JpkiReader] Read failed: ${e.message}")
            finish(e.toNfcError())
        } finally {
            try {
                isoDep?.close()
            } catch (_: Throwable) {
            }
            activeRequest?.wipe()
            // If a newer request replaced this one, it is left in place and reader mode stays on
            // for it.
            val isCurrent = request === activeRequest
            if (isCurrent) request = null
            _isProcessingTag.set(false)
            // Reader mode is turned off after every tag of the current request, so each
            // startReading reads at most one card.
            if (isCurrent) disableReaderMode()
        }
    }

    /**
     * copy keeps the last overallProgress and changes only the phase.
     */
    private fun finish(error: NfcError) {
        wipeRequest()
        _progress.value = _progress.value.copy(phase = NfcReadPhase.ERROR)
        _error.value = error
        _isReading.value = false
    }

    /**
     * Does nothing when the activity or adapter is null, for example after reset.
     */
    private fun disableReaderMode() {
        try {
            currentActivity?.let { nfcAdapter?.disableReaderMode(it) }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) Log.w(TAG, "[JpkiReader] Error disabling reader mode: ${e.message}")
        }
    }

    private fun wipeRequest() {
        request?.wipe()
        request = null
    }

    private companion object {
        const val TAG = "DiditSDK"
    }
}
