package me.didit.sdk.features.face.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import me.didit.sdk.features.face.models.ActiveLivenessErrorCode

/**
 * Keeps the liveness WebView on [LivenessWebViewPolicy]: the hosted page's result navigation goes
 * to [onSdkRedirect], external links open in the browser, off-policy loads are blocked, and a
 * main-frame load failure is reported to [onError] as a network error. Each finished page gets
 * the camera detection script.
 */
internal class LivenessWebViewClient(
    private val onSdkRedirect: (Uri) -> Unit,
    private val onError: (code: String, message: String?) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return when (LivenessWebViewPolicy.navigation(url.toString(), request.isForMainFrame)) {
            LivenessWebViewPolicy.Navigation.LOAD -> false
            LivenessWebViewPolicy.Navigation.RESULT -> {
                onSdkRedirect(url)
                true
            }
            LivenessWebViewPolicy.Navigation.OPEN_EXTERNALLY -> {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (_: ActivityNotFoundException) {
                    // No browser: the link is dropped.
                }
                true
            }
            LivenessWebViewPolicy.Navigation.BLOCK -> true
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        injectCameraDetectionScript(view)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            onError(ActiveLivenessErrorCode.NETWORK_ERROR.code, error.description?.toString())
        }
    }
}
