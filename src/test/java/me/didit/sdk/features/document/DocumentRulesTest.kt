/*
 * Checks the pure rules of the document step against fixed inputs, each assertion reading the
 * value a single call returns. DocumentUploadContext.resolve picks a document type and country
 * from two sources. DocumentProblem turns an upload status into a sheet's body, actions and tries.
 * PhotoChecks flags photo problems and compares two rectangles, and ImageProcessor maps a guide
 * frame drawn in view space onto a captured bitmap. No test shares state with another, and
 * Robolectric provides the Android graphics classes.
 */
package me.didit.sdk.features.document

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import me.didit.sdk.R
import me.didit.sdk.core.ml.InstructionMessage
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.upload.DocumentUploadContext
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.DocumentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the document step: upload context, failure sheets, photo checks and the guide-frame crop. */
@RunWith(RobolectricTestRunner::class)
class DocumentRulesTest {
    @Test
    fun uploadContextPrefersTheFlowAndNamesWhatIsMissing() {
        // The first type wins over the third, PASSPORT over ID_CARD, and the blank second argument
        // gives way to "ESP", so a blank string counts as no country.
        val flow = DocumentUploadContext.resolve(DocumentType.PASSPORT, "", DocumentType.ID_CARD, "ESP")
        assertEquals(DocumentUploadContext(DocumentType.PASSPORT, "ESP"), flow.context)

        // With no type on either side and no usable country, the result has no context, and
        // missingFields names both gaps in a fixed order, type first.
        val missing = DocumentUploadContext.resolve(null, "", null, null)
        assertNull(missing.context)
        assertEquals(listOf("document_type", "country"), missing.missingFields)
    }

    @Test
    fun failureSheetsFollowTheErrorCodeAndTheTriesLeft() {
        // The padded, lower-case code still selects the blurry sheet, so the code is matched after
        // trimming; with tries left and another document allowed, both actions are offered, retry
        // first.
        val blurry = DocumentProblem.of(UploadStatusState.Error("x", code = " image_too_blurry ", attemptsRemaining = 2), isPassport = true, allowTryAnotherDocument = true)!!
        assertEquals(R.string.doc_problem_blurry_body_passport, blurry.body)
        assertEquals(listOf(DocumentAction.TRY_AGAIN, DocumentAction.CHOOSE_ANOTHER), blurry.actions)
        assertEquals(2, blurry.triesLeft)

        // An expired document drops the retry and hides the tries count, even though 2 attempts
        // remain.
        val expired = DocumentProblem.of(UploadStatusState.Error("x", code = "DOCUMENT_EXPIRED", attemptsRemaining = 2), false, allowTryAnotherDocument = true)!!
        assertEquals(listOf(DocumentAction.CHOOSE_ANOTHER), expired.actions)
        assertNull(expired.triesLeft)

        // With 0 attempts left and another document not allowed, uploading instead is the only way
        // out.
        val outOfTries = DocumentProblem.of(UploadStatusState.Error("x", attemptsRemaining = 0), false, false, allowUploadInstead = true)!!
        assertTrue(outOfTries.outOfTries)
        assertEquals(listOf(DocumentAction.UPLOAD_INSTEAD), outOfTries.actions)

        // A document the country refuses offers only another try, whatever the other flags say.
        val refused = DocumentProblem.of(UploadStatusState.DocumentNotAllowedError("m", "Passport", "ES"), false, false)!!
        assertEquals(listOf(DocumentAction.TRY_AGAIN), refused.actions)
        // A status that is not a failure gives no sheet.
        assertNull(DocumentProblem.of(UploadStatusState.Uploading, false, true))
    }

    @Test
    fun photoChecksAndVisibleCorners() {
        assertFalse(PhotoChecks.of(InstructionMessage.TOO_DARK).sharp)
        assertFalse(PhotoChecks.of(InstructionMessage.GLARE).noGlare)
        assertFalse(PhotoChecks.of(null).hasProblem)
        // Hidden corners alone count as a problem even when the instruction is null.
        assertTrue(PhotoChecks.of(null, cornersVisible = false).hasProblem)

        val document = RectF(0f, 0f, 100f, 100f)
        // True when the first rectangle lies inside the second; the next case returns false
        // because its right edge, 120, passes the second rectangle's 100.
        assertEquals(true, PhotoChecks.cornersVisible(RectF(10f, 10f, 90f, 90f), document))
        assertEquals(false, PhotoChecks.cornersVisible(RectF(0f, 0f, 120f, 90f), document))
        // A NaN edge in the second rectangle, or a null first one, gives null, meaning "unknown",
        // rather than false.
        assertNull(PhotoChecks.cornersVisible(RectF(10f, 10f, 90f, 90f), RectF(0f, 0f, Float.NaN, 100f)))
        assertNull(PhotoChecks.cornersVisible(null, document))
    }

    @Test
    fun captureIsCutToTheGuideFrameThePreviewShowed() {
        val capture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        // The view (200 x 300) showed the capture's centre 200 x 300: a frame at its middle.
        val centred = ImageProcessor.cropToGuideFrame(capture, RectF(50f, 100f, 150f, 200f), 200f, 300f, null)!!
        assertEquals(100, centred.width)
        assertEquals(100, centred.height)
        // With the view port's crop the view maps onto that rect (here at half scale).
        val cropped = ImageProcessor.cropToGuideFrame(capture, RectF(0f, 0f, 100f, 50f), 200f, 100f, Rect(0, 0, 400, 200))!!
        assertEquals(200, cropped.width)
        assertEquals(100, cropped.height)
        // A frame at x 300–400 lies outside the 200-wide view, so there is nothing to cut and the
        // result is null.
        assertNull(ImageProcessor.cropToGuideFrame(capture, RectF(300f, 0f, 400f, 50f), 200f, 300f, null))
        assertEquals(1.42f, ImageProcessor.aspectRatio(DocumentType.PASSPORT))
    }
}
