/*
 * Turns a bank launch response object into a BankLauncher variant and checks every URL it gets
 * before returning. parse picks the variant from the string "type" member. When no object is
 * given, it falls back to a redirect to fallbackUrl. Any unknown type or failed check throws the
 * invalid() ApiException. The Stripe variant hides its values from toString and builds a web page
 * URL that carries all launch values in the fragment.
 */
package me.didit.sdk.features.bank

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URLEncoder
import unnamed.ErrorCode

sealed class BankLauncher {
    data class Redirect internal constructor(val url: String) : BankLauncher()

    data class CredentialForm internal constructor(val fields: List<BankCredentialField>) : BankLauncher()

    data class AccountForm internal constructor(val fields: List<BankAccountField>) : BankLauncher()

    class Stripe internal constructor(
        val publishableKey: String,
        private val clientSecret: String,
        val completionUrl: String,
    ) : BankLauncher() {
        /**
         * Keeps the publishable key, client secret and completion URL out of logs and string
         * output.
         */
        override fun toString(): String = "Stripe([redacted])"

        fun getClientSecret(): String = clientSecret

        /**
         * Puts every launch value after '#', so browsers keep them out of the HTTP request. lang
         * defaults to the SDK's current language code.
         */
        fun hostedPageUrl(lang: String = DiditSdk.getLanguageCode()): String {
            val params = listOf(
                "pk" to publishableKey,
                "cs" to clientSecret,
                "done" to completionUrl,
                "lang" to lang,
            )
            // Each pair is encoded on its own and joined with '&'. For example, a done value "a b"
            // becomes done=a%20b.
            val fragment = params.joinToString("&") { (key, value) -> fragmentParam(key, value) }
            return ApiConfig.webUrl + "/bank/stripe?bank_launch=1#" + fragment
        }

        /**
         * fragmentParam encodes only the value. A literal '+' is first encoded as %2B, so the "+"
         * replace only touches spaces. For example, "a b*" goes through URLEncoder to "a+b*" and
         * ends as "a%20b%2A".
         */
        companion object {
            /** One parameter of the hosted page's fragment, under the name the decompiled lambdas call. */
            @JvmStatic
            fun formatParam(@Suppress("UNUSED_PARAMETER") stripe: Stripe, param: ErrorCode<String, String>): String =
                fragmentParam(param.first, param.second)

            // Form encoding turned into percent encoding: spaces as %20, '*' escaped
            private fun fragmentParam(key: String, value: String): String =
                "$key=${URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A")}"
        }
    }

    companion object {
        /**
         * fields is read only for "credential_form", which needs a non-null, non-empty list.
         */
        fun parse(json: JsonObject?, fallbackUrl: String?, fields: List<BankCredentialField>? = emptyList()): BankLauncher {
            // With no object, fallbackUrl must itself be a non-blank URL that parses, or this
            // throws.
            if (json == null) {
                return Redirect(webUrl(fallbackUrl))
            }
            // A missing or non-string "type" matches no branch and throws.
            return when (json.string("type")) {
                "redirect" -> Redirect(webUrl(json.string("url")))
                "stripe_financial_connections" -> {
                    val key = json.string("publishable_key")
                    val cs = json.string("client_secret")
                    val done = json.string("completion_url")
                    // All three members must be strings. The key must start with "pk_", the secret
                    // must not be blank and completion_url must pass isCallbackUrl.
                    if (key != null && key.startsWith("pk_") && cs != null && cs.isNotBlank() && done != null && isCallbackUrl(done)) {
                        Stripe(key, cs, done)
                    } else {
                        throw invalid()
                    }
                }
                "credential_form" -> if (fields.isNullOrEmpty()) throw invalid() else CredentialForm(fields)
                else -> throw invalid()
            }
        }

        // Accepts HTTPS URLs or URLs on the API's own origin, without credentials or fragment
        fun isCallbackUrl(value: String): Boolean {
            // toHttpUrlOrNull gives null for anything but a well-formed http or https URL, so
            // other schemes are refused.
            val url = value.toHttpUrlOrNull() ?: return false
            val base = ApiConfig.baseUrl.toHttpUrlOrNull() ?: return false
            val sameOrigin = url.scheme == base.scheme && url.host == base.host && url.port == base.port
            // An empty fragment such as a trailing "#" also rejects the URL.
            return (url.isHttps || sameOrigin) && url.username.isEmpty() && url.password.isEmpty() && url.fragment == null
        }

        private fun webUrl(value: String?): String =
            if (!value.isNullOrBlank() && value.toHttpUrlOrNull() != null) value else throw invalid()

        fun invalid(): ApiException =
            ApiException(200, "Invalid bank launcher response")

        /**
         * Gives null for a missing member, a JSON null, an object or array, and for numbers or
         * booleans.
         */
        private fun JsonObject.string(name: String): String? = (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.asString
    }
}
