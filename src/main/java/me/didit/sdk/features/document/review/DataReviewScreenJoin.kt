/*
 * Wraps the compiled DataReviewScreen for Kotlin callers. The typed onSubmit becomes an
 * ActionsHolder that returns the Unit singleton, and the current composer is passed in wrapped.
 */
package me.didit.sdk.features.document.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.DocumentDataReviewExtracted
import unnamed.ActionsHolder
import unnamed.ComposerWrapper

/** DataReviewScreen for Kotlin callers: onSubmit gets the corrected fields. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DataReviewScreen(
    extracted: DocumentDataReviewExtracted,
    error: String?,
    fieldErrors: Map<String, String>,
    isSubmitting: Boolean,
    onSubmit: (MutableMap<String, Any>) -> Unit,
) {
    // The cast expects the screen to hand onSubmit a MutableMap; any other value throws
    // ClassCastException.
    DataReviewScreenKt.DataReviewScreen(
        extracted, error, fieldErrors, isSubmitting,
        ActionsHolder { onSubmit(it as MutableMap<String, Any>); unnamed.Unit.INSTANCE },
        ComposerWrapper.of(currentComposer), 0,
    )
}
