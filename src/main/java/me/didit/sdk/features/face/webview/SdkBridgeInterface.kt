package me.didit.sdk.features.face.webview

import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The hosted page's `window.sdkBridge`. A message is either a plain word ("ready") or a JSON
 * object with an `event` ({"event":"cameraReady"}); [onMessage] gets the word or the event.
 */
internal class SdkBridgeInterface(private val onMessage: (String) -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String) {
        val event = runCatching { JSONObject(message).optString("event") }.getOrNull()
        onMessage(if (event.isNullOrEmpty()) message else event)
    }
}
