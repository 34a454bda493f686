package me.didit.sdk.core.ml

/**
 * No variant of a detection model could be downloaded or found in the cache.
 */
class ModelUnavailableException(message: String) : Exception(message)
