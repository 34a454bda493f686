package me.didit.sdk.features.poa

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A request body that hands on to [body] and calls [onSent] once the whole of it has been written
 * to the connection, so the upload can tell "sent" apart from "answered".
 */
internal class SentSignalBody(
    private val body: RequestBody,
    private val onSent: () -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        body.writeTo(sink)
        onSent()
    }
}
