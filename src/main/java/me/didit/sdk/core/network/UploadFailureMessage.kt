package me.didit.sdk.core.network

/**
 * Short texts for failed uploads, as they are reported in attempt-failed events.
 */
object UploadFailureMessage {

    /** A failed HTTP answer: its status code and the endpoint that gave it. */
    fun http(statusCode: Int, path: String): String = "HTTP $statusCode from $path"
}
