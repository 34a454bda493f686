/*
 * Talks to the public Investigator service for one link: it loads the case, sends a reply, or
 * submits a contest. Every request goes through call, which builds the URL from url, sets the
 * link's token header, and runs on the IO dispatcher. call maps each outcome to an
 * InvestigatorApiException carrying an InvestigatorFailure: a transport error, a status code, or
 * an undecodable body. A 400 response is handed to rejection, which reads the keys in the body to
 * choose the failure. A successful body is decoded as a decision or a request, depending on the
 * link kind.
 */
package me.didit.sdk.features.investigator

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Public Investigator endpoints. Each request carries the link's token in the header named by
 * the link kind.
 */
object InvestigatorApi {
    /**
     * Redirects are not followed, so a 3xx response reaches the status checks in call and ends as
     * FAILED.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    private val gson = Gson()

    /** Load the case state. */
    suspend fun load(baseUrl: String, link: InvestigatorLink): InvestigatorPayload =
        call(baseUrl, link, body = null)

    /** Send a reply with optional text and photos. */
    suspend fun reply(
        baseUrl: String,
        link: InvestigatorLink,
        text: String,
        photos: List<InvestigatorPhoto>,
    ): InvestigatorPayload {
        // An empty text is left out entirely. Each photo becomes its own part under the repeated
        // name "files".
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            if (text.isNotEmpty()) addFormDataPart("text", text)
            photos.forEach { photo ->
                addFormDataPart(
                    "files",
                    photo.name,
                    photo.bytes.toRequestBody(photo.mimeType.toMediaType()),
                )
            }
        }.build()
        return call(baseUrl, link, body = multipart)
    }

    /**
     * Submit a contest (`contest/`) with a text and an optional photo.
     */
    suspend fun contest(
        baseUrl: String,
        link: InvestigatorLink,
        text: String,
        photo: InvestigatorPhoto?,
    ): InvestigatorPayload {
        // The text part is always sent, even when empty. At most one photo is sent, under the
        // singular name "file".
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("text", text).apply {
                if (photo != null) addFormDataPart(
                    "file",
                    photo.name,
                    photo.bytes.toRequestBody(photo.mimeType.toMediaType()),
                )
            }.build()
        return call(baseUrl, link, body = multipart, action = "contest/")
    }

    private suspend fun call(
        baseUrl: String,
        link: InvestigatorLink,
        body: RequestBody?,
        action: String = "",
    ): InvestigatorPayload = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url(baseUrl, link, action))
            .header(link.kind.tokenHeader, link.token)
        // A request with a body is sent as POST and one without as GET, so load is the only GET.
        body?.let { builder.post(it) } ?: builder.get()
        // Any exception while executing or reading becomes FAILED. The body is read inside use, so
        // the response is closed before the status is checked.
        val (code, raw) = try {
            client.newCall(builder.build()).execute().use {
                it.code to (it.body?.string() ?: "")
            }
        } catch (e: Exception) {
            throw InvestigatorApiException(InvestigatorFailure.FAILED)
        }
        when {
            // 404 gives UNAVAILABLE, 400 is classified by rejection, and any other code outside
            // 2xx, such as 302 or 500, gives FAILED.
            code == 404 -> throw InvestigatorApiException(InvestigatorFailure.UNAVAILABLE)
            code == 400 -> throw InvestigatorApiException(rejection(raw))
            code !in 200..299 -> throw InvestigatorApiException(InvestigatorFailure.FAILED)
        }
        // A 2xx body without the kind's id field, or one that fails to decode, is reported as a
        // failure instead of letting the decoder throw.
        runCatching {
            // A body that is not a JSON object leaves root null, and the request ends as FAILED.
            val root = runCatching { JsonParser.parseString(raw).asJsonObject }.getOrNull()
            // The link kind picks both the required id field and the class that Gson decodes into.
            when (link.kind) {
                InvestigatorLinkKind.DECISION ->
                    root?.takeIf { it.has(link.kind.idField) }?.let {
                        gson.fromJson(it, InvestigatorDecision::class.java)
                    }

                InvestigatorLinkKind.REQUEST ->
                    root?.takeIf { it.has(link.kind.idField) }?.let {
                        gson.fromJson(it, InvestigatorRequest::class.java)
                    }
            }
        }.getOrNull() ?: throw InvestigatorApiException(InvestigatorFailure.FAILED)
    }

    /**
     * Map a 400 body to the right failure: a rejected photo/file, a rejected text, or a plain rejection.
     */
    private fun rejection(raw: String): InvestigatorFailure {
        // A body that does not parse as an object yields no keys, so it falls through to REJECTED.
        val keys = runCatching { JsonParser.parseString(raw).asJsonObject.keySet() }
            .getOrElse { emptySet() }
        return when {
            // Photo keys are checked first: a body with both "text" and "file" gives
            // INVALID_PHOTO.
            keys.contains("files") || keys.contains("file") -> InvestigatorFailure.INVALID_PHOTO
            keys.contains("text") -> InvestigatorFailure.INVALID_TEXT
            else -> InvestigatorFailure.REJECTED
        }
    }

    /**
     * All trailing slashes on baseUrl are trimmed, and the path always ends in a slash. With an
     * empty action it ends at "{id}/", and with "contest/" it ends at "{id}/contest/".
     */
    internal fun url(baseUrl: String, link: InvestigatorLink, action: String = ""): String =
        "${baseUrl.trimEnd('/')}/v3/investigator/public/${link.kind.path}/${link.id}/$action"
}
