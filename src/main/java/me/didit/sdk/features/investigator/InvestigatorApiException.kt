package me.didit.sdk.features.investigator

/** A failed Investigator call, classified as [failure]. */
internal class InvestigatorApiException(val failure: InvestigatorFailure) : Exception(failure.name)
