package me.didit.sdk.features.kyb.ui

/** A requested document group together with the group the document was actually filed under, if any. */
data class FiledElsewhere(
    val requestedGroup: String,
    val filedGroup: String?,
)
