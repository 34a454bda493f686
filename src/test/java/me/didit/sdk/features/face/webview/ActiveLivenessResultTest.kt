/*
 * Tests the hosted liveness page's result redirect and the WebView policy for navigation and
 * permission grants, all against one fixed origin. The redirect handler dispatches the first
 * result through the success or error callback and marks it handled. The policy classifies URLs
 * and decides which requested resources an origin may be granted.
 */
package me.didit.sdk.features.face.webview

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActiveLivenessResultTest {
    private val web = "https://verify.example.com"

    @Test
    fun onlyThePagesFirstResultIsDispatchedAndItsMessageDecoded() {
        val calls = mutableListOf<String>()
        // The flag is shared by both redirects. The first result sets it, so the later success
        // redirect dispatches nothing.
        val handled = mutableStateOf(false)
        val onSuccess = mutableStateOf({ calls += "success" })
        val onError = mutableStateOf({ code: String, message: String? -> calls += "$code $message" })
        // The message parameter is URL-decoded, with the plus as a space and %21 as an exclamation
        // mark, giving "too dark!".
        handleSdkRedirect(handled, onSuccess, onError, Uri.parse("$web/sdk-result?status=failed&code=liveness_failed&message=too+dark%21"))
        handleSdkRedirect(handled, onSuccess, onError, Uri.parse("$web/sdk-result?status=success"))
        assertEquals(listOf("liveness_failed too dark!"), calls)
    }

    @Test
    fun navigationAndPermissionsStayOnTheHostedOrigin() {
        // An sdk-result URL on the hosted origin, even under a subpath, is read as the result.
        assertEquals(LivenessWebViewPolicy.Navigation.RESULT, LivenessWebViewPolicy.navigation("$web/x/sdk-result?status=success", true, web))
        // Another port is another origin: an external link, not the page.
        assertEquals(LivenessWebViewPolicy.Navigation.OPEN_EXTERNALLY, LivenessWebViewPolicy.navigation("$web:8443/", true, web))
        // A javascript: URL is blocked outright rather than opened.
        assertEquals(LivenessWebViewPolicy.Navigation.BLOCK, LivenessWebViewPolicy.navigation("javascript:alert(1)", true, web))
        val video = arrayOf("android.webkit.resource.VIDEO_CAPTURE")
        // Video alone from the hosted origin is granted as requested. Adding audio with the third
        // argument false gets nothing. Another origin gets nothing even with that argument true.
        assertArrayEquals(video, LivenessWebViewPolicy.grantable(web, video, false, web))
        assertNull(LivenessWebViewPolicy.grantable(web, video + "android.webkit.resource.AUDIO_CAPTURE", false, web))
        assertNull(LivenessWebViewPolicy.grantable("https://evil.example.com", video, true, web))
    }
}
