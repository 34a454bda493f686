package me.didit.sdk.features.face.webview

import android.webkit.PermissionRequest
import me.didit.sdk.core.network.ApiConfig
import java.net.URI

/**
 * The security boundary of the hosted-liveness WebView. Every navigation, camera-permission grant
 * and "open in browser" decision comes down to one of these pure functions, kept decoupled from the
 * WebKit types so the exact predicates can be tested directly.
 *
 * Navigation is allowed only to the Didit origin (same scheme/host/port), with the hosted page's
 * `/sdk-result` navigation reported as the result. External `http(s)` links are handed to the system
 * browser; every other scheme is blocked.
 *
 * Only `VIDEO_CAPTURE` is granted, plus `AUDIO_CAPTURE` when audio is requested for the flow.
 */
object LivenessWebViewPolicy {

    /** What [navigation] decided for a URL the WebView is about to load. */
    enum class Navigation {
        /** Load it inside the WebView (the hosted-liveness page or an in-flow sub-route/redirect). */
        LOAD,

        /** The hosted page's `/sdk-result` return navigation. */
        RESULT,

        /** An external http(s) link — open it in the system browser, not the WebView. */
        OPEN_EXTERNALLY,

        /** Anything off-policy (`javascript:`, `data:`, unknown schemes, off-origin loads) — block. */
        BLOCK,
    }

    /**
     * The WebView-permission resources that may be granted, and only to the Didit origin.
     * `VIDEO_CAPTURE` is always allowed; `AUDIO_CAPTURE` only when [includesAudio] is set.
     * Anything else (geolocation, protected media, …) is denied by returning null.
     */
    fun grantable(
        origin: String?,
        requestedResources: Array<String>,
        includesAudio: Boolean,
        webUrl: String = ApiConfig.webUrl,
    ): Array<String>? {
        val allowed: Set<String> = if (includesAudio) {
            setOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        } else {
            setOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        }
        // An empty request, or one naming any resource outside the allowed set, is denied whole; a
        // partial grant is never returned.
        val onlyAllowed = requestedResources.isNotEmpty() && allowed.containsAll(requestedResources.toSet())
        return if (onlyAllowed && isDiditOrigin(origin, webUrl)) requestedResources else null
    }

    /**
     * True only for a URL whose scheme AND host AND port exactly match the configured hosted-liveness
     * origin ([webUrl]). The port must match too: a same-host different-port URL would
     * otherwise pass a scheme+host-only gate. `null`, unparsable and any other scheme/host/port return false.
     */
    fun isDiditOrigin(urlString: String?, webUrl: String = ApiConfig.webUrl): Boolean {
        // A null or unparsable URL counts as off-origin rather than throwing.
        val candidate = urlString?.let { runCatching { URI(it) }.getOrNull() } ?: return false
        val origin = URI(webUrl)
        return candidate.scheme == origin.scheme &&
            candidate.host != null &&
            candidate.host == origin.host &&
            port(candidate) == port(origin)
    }

    /** The explicit port when present, otherwise the scheme's default (443 https / 80 http). */
    private fun port(uri: URI): Int = when {
        uri.port != -1 -> uri.port
        uri.scheme == "https" -> 443
        uri.scheme == "http" -> 80
        else -> -1
    }

    /**
     * Classify [urlString] for a navigation that [isMainFrame]. Non-main-frame navigations always
     * load; only main-frame navigations are gated.
     */
    fun navigation(urlString: String, isMainFrame: Boolean, webUrl: String = ApiConfig.webUrl): Navigation {
        val candidate = runCatching { URI(urlString) }.getOrNull()
        // Subframe loads are never gated, whatever their scheme or origin.
        if (!isMainFrame) return Navigation.LOAD
        if (isDiditOrigin(urlString, webUrl)) {
            // Only the path is checked, so `/any/prefix/sdk-result?x=1` is a result, while
            // `/sdk-result/` loads.
            return if (candidate?.path?.endsWith("/sdk-result") == true) Navigation.RESULT else Navigation.LOAD
        }
        // Scheme case is ignored here, so `HTTPS:` opens externally; a null scheme from relative
        // or unparsable URLs is blocked.
        return when (candidate?.scheme?.lowercase()) {
            "https", "http" -> Navigation.OPEN_EXTERNALLY
            else -> Navigation.BLOCK
        }
    }
}
