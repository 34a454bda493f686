package me.didit.sdk.features.sandbox

import androidx.annotation.DrawableRes
import me.didit.sdk.models.DocumentType

/**
 * Sandbox sample document: a slug and country paired with its [DocumentType] and the front and
 * optional back image resources.
 */
internal data class SandboxSampleDocument(
    val slug: String,
    val country: String,
    val documentType: DocumentType,
    @DrawableRes val frontRes: Int,
    @DrawableRes val backRes: Int? = null,
)
