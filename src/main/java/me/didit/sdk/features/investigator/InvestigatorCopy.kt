package me.didit.sdk.features.investigator

/** Kotlin form of [InvestigatorModelsKt.fillCopy]: each {word} in [text] replaced by its token. */
internal fun fillCopy(text: String?, tokens: Map<String, String>): String = InvestigatorModelsKt.fillCopy(text, tokens)
