package me.didit.sdk.ui.components

/**
 * Pairs a word's characters with the index where the word starts.
 */
private data class ThinkingWord(val chars: List<Char>, val startIndex: Int)
