/*
 * Hosts a full-screen Compose WebView that runs an active liveness page, turns its signals into
 * three callbacks, and tears the view down when it leaves composition. Readiness can come from the
 * JS bridge, a load error or a five-second timer. Every route funnels through one guard, so
 * onReady fires once per loaded URL. Results come from SDK redirects or load errors, and a second
 * flag lets only the first one reach onSuccess or onError. Both flags live in remembered state
 * shared with the top-level helpers, and update resets them whenever it loads a different URL.
 */
package me.didit.sdk.features.face.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import java.net.URLDecoder
import me.didit.sdk.core.utils.SdkLogger

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun ActiveLivenessWebView(
    url: String,
    /**
     * Whether audio capture may be granted to the WebView's permission requests.
     * See `LivenessWebViewPolicy.grantable`, which decides grant-vs-deny per request.
     */
    audioAllowed: Boolean,
    onReady: () -> Unit,
    onSuccess: () -> Unit,
    onError: (code: String, message: String?) -> Unit
) {
    // The WebView callbacks are created once in factory, so they read these State holders to
    // invoke the latest lambdas passed by recomposition rather than the ones captured at first
    // composition.
    val currentOnReady = rememberUpdatedState(onReady)
    val currentOnSuccess = rememberUpdatedState(onSuccess)
    val currentOnError = rememberUpdatedState(onError)
    // JavascriptInterface calls arrive on a WebView background thread, so ready signals and
    // callbacks are posted to the main looper through this handler.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }

    // Holds the live WebView and the last loaded URL, so update can skip redundant reloads and
    // onDispose can reach the view to destroy it.
    val webView = remember { ActiveLivenessWebViewHolder() }
    // hasSignaledReady limits onReady to once per URL, and hasHandledResult limits success or
    // error reporting to once per URL; update resets both.
    val hasSignaledReady = remember { mutableStateOf(false) }
    val hasHandledResult = remember { mutableStateOf(false) }

    // Helper to signal ready exactly once, regardless of trigger source
    val signalReady = remember(currentOnReady) {
        {
            // Every caller in this file posts signalReady through mainHandler, so this
            // check-then-set runs on the main thread and two triggers cannot both pass it.
            if (!hasSignaledReady.value) {
                hasSignaledReady.value = true
                currentOnReady.value.invoke()
            }
        }
    }

    // Keyed on Unit, so the timer starts once per composition and is not restarted when update
    // loads a new URL; leaving composition cancels it.
    LaunchedEffect(Unit) {
        // Safety net: if JS bridge never signals within 5 seconds, auto-dismiss
        delay(5000)
        if (!hasSignaledReady.value) {
            if (SdkLogger.isEnabled) {
                Log.i("IdentitySDK", "[ActiveLivenessWebView] 5s timeout - auto-signaling ready")
            }
            mainHandler.post { signalReady() }
        }
    }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    // Lets the page start camera video playback without a user tap.
                    mediaPlaybackRequiresUserGesture = false
                    allowFileAccess = false
                        allowContentAccess = false
                    javaScriptCanOpenWindowsAutomatically = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }

                setBackgroundColor(android.graphics.Color.BLACK)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                // JavaScriptInterface bridge: "ready" and "cameraReady" both signal ready
                addJavascriptInterface(
                    SdkBridgeInterface { message -> handleBridgeMessage(mainHandler, signalReady, message) },
                    "sdkBridge"
                )

                // handleSdkRedirect and the onError lambda share hasHandledResult, so whichever
                // comes first, a redirect or a load error, is the only result reported.
                webViewClient = LivenessWebViewClient(
                    onSdkRedirect = { handleSdkRedirect(hasHandledResult, currentOnSuccess, currentOnError, it) },
                    onError = { code, message ->
                        // A load failure dismisses the preparing UI and reports the error once
                        mainHandler.post { signalReady() }
                        if (!hasHandledResult.value) {
                            // The flag is set at once while the callback itself is posted, so a
                            // redirect that arrives before the post runs is already blocked.
                            hasHandledResult.value = true
                            mainHandler.post { currentOnError.value(code, message) }
                        }
                    }
                )

                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        val origin = request.origin?.toString()
                        val resources = request.resources
                        // The policy returns the resources to grant, or null to deny the whole
                        // request; audioAllowed is passed through so the policy decides whether
                        // audio capture is included.
                        val grantable = LivenessWebViewPolicy.grantable(origin, resources, audioAllowed)
                        if (grantable != null) {
                            if (SdkLogger.isEnabled) {
                                Log.i("IdentitySDK", "[ActiveLivenessWebView] Granting permission: ${grantable.joinToString()}")
                            }
                            request.grant(grantable)
                            return
                        }
                        if (SdkLogger.isEnabled) {
                            Log.w("IdentitySDK", "[ActiveLivenessWebView] Denying permission: ${request.resources.joinToString()} for ${request.origin}")
                        }
                        request.deny()
                    }
                }

                if (SdkLogger.isEnabled) {
                    Log.i("IdentitySDK", "[ActiveLivenessWebView] Loading URL: $url")
                }
                // The URL is recorded before loading, so the first update pass sees the same URL
                // and does not load it a second time.
                webView.loadedUrl = url
                loadUrl(url)
                webView.webView = this
            }
        },
        update = { view ->
            // Only reload when the URL actually changes
            if (webView.loadedUrl != url) {
                // Resetting both flags lets the new page signal ready and report its own result;
                // the five-second timer does not run again for it.
                hasSignaledReady.value = false
                hasHandledResult.value = false
                if (SdkLogger.isEnabled) {
                    Log.i("IdentitySDK", "[ActiveLivenessWebView] Loading URL: $url")
                }
                webView.loadedUrl = url
                view.loadUrl(url)
            }
        }
    )

    DisposableEffect(Unit) {
        onDispose {
            if (SdkLogger.isEnabled) {
                Log.i("IdentitySDK", "[ActiveLivenessWebView] Disposing WebView")
            }
            // Loading is stopped before destroy, and both fields are cleared so the holder no
            // longer references a destroyed view or a stale URL.
            webView.webView?.stopLoading()
            webView.webView?.destroy()
            webView.webView = null
            webView.loadedUrl = null
        }
    }
}

/** The JS bridge's message body: "ready" and "cameraReady" both signal ready. */
internal fun handleBridgeMessage(mainHandler: Handler, signalReady: () -> Unit, message: String): Any {
    // Only these two exact strings count; any other message is ignored, and the return value is
    // always Unit.
    if (message == "ready" || message == "cameraReady") {
        if (SdkLogger.isEnabled) {
            Log.i("IdentitySDK", "[ActiveLivenessWebView] JS bridge signaled: $message")
        }
        mainHandler.post { signalReady() }
    }
    return Unit
}

/** The SDK-redirect callback's body: only the page's first result is handled. */
@JvmName("k")
internal fun handleSdkRedirect(
    hasHandledResult: MutableState<Boolean>,
    currentOnSuccess: State<() -> Unit>,
    currentOnError: State<(String, String?) -> Unit>,
    uri: Uri,
): Any {
    // Example: a redirect followed by a load error reports only the redirect's result, because the
    // flag is already true when the error arrives.
    if (!hasHandledResult.value) {
        hasHandledResult.value = true
        handleSdkResult(uri, currentOnSuccess.value, currentOnError.value)
    }
    return Unit
}

/**
 * Parses the result URI's query parameters and dispatches to the success/error callback.
 */
private fun handleSdkResult(
    uri: Uri,
    onSuccess: () -> Unit,
    onError: (String, String?) -> Unit
) {
    // Example: ?status=success calls onSuccess, and ?status=failed&code=timeout calls
    // onError("timeout", null); a missing status also goes to onError, and a missing code becomes
    // "unknown".
    val status = uri.getQueryParameter("status")
    val errorCode = uri.getQueryParameter("code")
    val rawMessage = uri.getQueryParameter("message")
    val errorMessage = rawMessage?.let {
        try {
            // getQueryParameter has already decoded once, so this second pass turns "a%2520b" into
            // "a b" and also turns any literal + into a space.
            URLDecoder.decode(it, "UTF-8")
        } catch (_: Exception) {
            // Intentional: malformed percent-encoding falls back to the raw value.
            it
        }
    }

    if (SdkLogger.isEnabled) {
        Log.i("IdentitySDK", "[ActiveLivenessWebView] SDK result: status=$status, code=$errorCode")
    }

    if (status == "success") {
        onSuccess.invoke()
    } else {
        onError.invoke(errorCode ?: "unknown", errorMessage)
    }
}

/**
 * Injects a MutationObserver that detects when a <video> element with media
 * data appears in the DOM and reports `cameraReady` through `sdkBridge`.
 */
fun injectCameraDetectionScript(view: WebView) {
    // The script checks at once for a video whose readyState is at least 2 (HAVE_CURRENT_DATA). It
    // then keeps checking on DOM mutations and a 200 ms poll, and stops both after the first hit
    // or after 5 seconds.
    val js = """
        (function() {
            var checkCamera = function() {
                var video = document.querySelector('video');
                if (video && video.readyState >= 2) {
                    if (window.sdkBridge) {
                        window.sdkBridge.postMessage(JSON.stringify({event: 'cameraReady'}));
                    }
                    return true;
                }
                return false;
            };
            if (checkCamera()) return;
            var observer = new MutationObserver(function(mutations) {
                if (checkCamera()) { observer.disconnect(); }
            });
            if (document.body) {
                observer.observe(document.body, { childList: true, subtree: true });
            }
            var interval = setInterval(function() {
                if (checkCamera()) { clearInterval(interval); observer.disconnect(); }
            }, 200);
            setTimeout(function() { clearInterval(interval); observer.disconnect(); }, 5000);
        })();
    """.trimIndent()
    // The callback is null, so the script's return value is ignored; detection is reported only
    // through window.sdkBridge, if the page exposes it.
    view.evaluateJavascript(js, null)
}
