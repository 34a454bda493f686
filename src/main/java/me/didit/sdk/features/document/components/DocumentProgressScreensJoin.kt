package me.didit.sdk.features.document.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import unnamed.ActionCallback
import unnamed.ComposerWrapper
import unnamed.PhotoSource

/** ReadingDocumentScreen for Kotlin callers; a null photo leaves the photo slot blank. */
@Composable
fun ReadingDocumentScreen(photo: ImageBitmap?) {
    DocumentProgressScreensKt.ReadingDocumentScreen(photo?.let(::PhotoSource), ComposerWrapper.of(currentComposer), 0)
}

/** NowTheBackScreen for Kotlin callers: the front photo and the "scan the back" action. */
@Composable
fun NowTheBackScreen(frontPhoto: ImageBitmap?, onClick: () -> Unit) {
    DocumentProgressScreensKt.NowTheBackScreen(
        frontPhoto?.let(::PhotoSource), ActionCallback { onClick() }, ComposerWrapper.of(currentComposer), 0,
    )
}
