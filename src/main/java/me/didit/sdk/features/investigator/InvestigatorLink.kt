package me.didit.sdk.features.investigator

import java.net.URI

/**
 * A parsed Investigator deep link: the page kind, the case id, the token carried in the
 * URL fragment and the optional language segment of the path.
 */
data class InvestigatorLink(
    val kind: InvestigatorLinkKind,
    val id: String,
    val token: String,
    val language: String? = null,
) {
    // The token and language are left out of the string form.
    override fun toString(): String = "InvestigatorLink(kind=$kind, id=$id)"

    companion object {
        /**
         * Exactly 64 lowercase hex characters; uppercase hex is rejected.
         */
        private val TOKEN = Regex("^[a-f0-9]{64}$")
        /**
         * Only length and character set are checked, so hyphen positions are not enforced.
         */
        private val ID = Regex("^[a-f0-9-]{36}$")

        // Optional language segment, then the page kind and the id.
        private val PAGE_PATH = Regex("^/(?:([a-zA-Z-]+)/)?investigator-(request|decision)/([a-f0-9-]{36})/?$")

        /**
         * Factory method to create an InvestigatorLink with validation.
         * @return InvestigatorLink if valid, null otherwise
         */
        fun of(kind: InvestigatorLinkKind, id: String, token: String, language: String? = null): InvestigatorLink? {
            // parse also ends here, so a bad id or token gives null rather than an exception.
            if (!ID.matches(id) || !TOKEN.matches(token)) return null
            return InvestigatorLink(kind, id, token, language)
        }

        /**
         * Parse a full Investigator URL; the token is read from the `token=` entry of the fragment.
         */
        fun parse(uri: String): InvestigatorLink? {
            val url = runCatching { URI(uri.trim().toString()) }.getOrNull() ?: return null
            val match = PAGE_PATH.matchEntire(url.rawPath ?: return null) ?: return null
            // Empty, not null, when the path has no language segment; hence the ifEmpty below.
            val language = match.groupValues[1]
            val kindString = match.groupValues[2]
            val id = match.groupValues[3]
            val fragment = url.rawFragment ?: return null
            // The first token= entry wins, and its value stays percent-encoded because rawFragment
            // is not decoded.
            val token = fragment.split("&").firstOrNull { it.startsWith("token=") }?.removePrefix("token=") ?: return null
            val kind = if (kindString == "request") InvestigatorLinkKind.REQUEST else InvestigatorLinkKind.DECISION
            return of(kind, id, token, language.ifEmpty { null })
        }
    }
}
