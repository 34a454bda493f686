package me.didit.sdk.features.face.webview

import android.webkit.WebView

/** The liveness WebView the composable created, and the URL it last loaded, kept across recompositions. */
internal class ActiveLivenessWebViewHolder {
    var webView: WebView? = null
    var loadedUrl: String? = null
}
