/*
 * Maps a wallet provider code to a WalletBrand: a drawable found by exact, case-sensitive lookup
 * in a fixed table, plus a monogram of up to two letters taken from the display name or, when no
 * name is given, from the code. Several codes share one drawable, such as "bankid" and
 * "bankid_se". An unknown code still yields a brand with a null image, so callers always have
 * initials to draw.
 */
package me.didit.sdk.features.idmethods

import me.didit.sdk.R

/**
 * Resolves a wallet provider code to its bundled brand artwork, plus a two-letter monogram.
 */
object WalletBrands {

    /**
     * Used when the source string has no letters at all, e.g. "123" or "-".
     */
    private const val FALLBACK_INITIALS = "ID"

    /**
     * Every provider code with bundled artwork.
     */
    private val ARTWORK: Map<String, Int> = mapOf(
        "mitid" to R.drawable.wallet_mitid,
        "bankid_se" to R.drawable.wallet_bankid_se,
        "bankid_no" to R.drawable.wallet_bankid_no,
        "bankid" to R.drawable.wallet_bankid_se,
        "itsme" to R.drawable.wallet_itsme,
        "uae_pass" to R.drawable.wallet_uae_pass,
        "uaepass" to R.drawable.wallet_uae_pass,
        "vipps" to R.drawable.wallet_vipps,
        "buypass" to R.drawable.wallet_buypass,
        "govbr" to R.drawable.wallet_govbr,
        "eudi" to R.drawable.wallet_eudi,
        "idin" to R.drawable.wallet_idin,
        "freja" to R.drawable.wallet_freja,
        "frejaid" to R.drawable.wallet_freja,
        "smart_id" to R.drawable.wallet_smart_id,
        "id_austria" to R.drawable.wallet_id_austria,
        "france_identite" to R.drawable.wallet_france_identite,
        "mobywatel" to R.drawable.wallet_mobywatel,
        "gov_pt" to R.drawable.wallet_gov_pt,
        "gov_gr_wallet" to R.drawable.wallet_gov_gr_wallet,
        "cieid" to R.drawable.wallet_cieid,
        "eparaksts_mobile" to R.drawable.wallet_eparaksts_mobile,
        "roeid" to R.drawable.wallet_roeid,
        "singpass" to R.drawable.wallet_singpass,
        "diia" to R.drawable.wallet_diia,
        "nafath" to R.drawable.wallet_nafath,
        "mygov_be" to R.drawable.wallet_mygov_be,
        "midni" to R.drawable.wallet_midni,
        "digid" to R.drawable.wallet_digid,
        "ausweisapp" to R.drawable.wallet_ausweisapp,
        "personalausweis" to R.drawable.wallet_ausweisapp,
        "edoklady_cz" to R.drawable.wallet_edoklady_cz,
        "certilia" to R.drawable.wallet_certilia,
        "gouvid" to R.drawable.wallet_gouvid,
        "dap" to R.drawable.wallet_dap,
        "mygovid" to R.drawable.wallet_mygovid,
        "eosebna" to R.drawable.wallet_eosebna,
        "edoklady_sk" to R.drawable.wallet_edoklady_sk,
        "govuk_one_login" to R.drawable.wallet_govuk_one_login,
        "evrotrust" to R.drawable.wallet_evrotrust,
        "minid" to R.drawable.wallet_minid,
        "google_wallet" to R.drawable.wallet_google_wallet,
    )

    /**
     * Lookup is exact, so "MitID" finds no artwork while "mitid" does. A given name is used only
     * for the initials: brand("vipps", "Vipps") gives the Vipps artwork and "VI".
     */
    fun brand(code: String, name: String? = null): WalletBrand {
        return WalletBrand(
            imageResId = ARTWORK[code],
            initials = initials(name ?: code),
        )
    }

    /**
     * First two letters of [name], uppercased. Non-letters are ignored so "e-IDAS"
     * → "EI"; a name without letters falls back to "ID".
     */
    private fun initials(name: String): String {
        // Digits and separators are dropped first, so "2fa_id" yields "FA", not "2F".
        val letters = name.filter { it.isLetter() }
        // A single letter is not padded: "X" stays "X".
        val pair = letters.take(2)
        // The fallback is applied before uppercasing, so "ID" is unchanged and a code like
        // "bankid_se" becomes "BA".
        return pair.ifEmpty { FALLBACK_INITIALS }.uppercase()
    }
}
