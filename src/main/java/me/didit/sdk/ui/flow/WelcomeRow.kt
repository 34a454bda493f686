package me.didit.sdk.ui.flow

/** One welcome row: a title and an optional text. */
internal data class WelcomeRow(val title: String, val text: String?)
