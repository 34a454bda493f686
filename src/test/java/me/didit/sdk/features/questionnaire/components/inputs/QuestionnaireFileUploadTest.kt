/*
 * Drives the upload field through Compose. Each test renders it for the question, taps "Add image"
 * and then a source, and hands a JPEG written to the cache to Picker.pick as the picked file. The
 * field's change callback stores the reported list in files, and the assertions read it after the
 * UI is idle. One test checks that the EXIF rotation is applied to the uploaded bytes. The other
 * checks that the camera path uploads a JPEG.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import com.eltaro.cloudmining.start.Picker
import java.io.File
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireFileInfo
import me.didit.sdk.models.session.QuestionnaireQuestion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionnaireFileUploadTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val question = QuestionnaireQuestion("q", "q", null, 0, QuestionType.IMAGE, false, "Photo", null, null, null, 1, null, null)
    /**
     * Replaced by the field's callback each time it reports a list; it starts empty, so single()
     * fails if nothing was uploaded.
     */
    private var files = emptyList<QuestionnaireFileInfo>()

    // FileProvider keeps an authority's folders from the first context it served, and each test has
    // a cache folder of its own.
    @Before
    @After
    fun forgetFileProviderFolders() {
        // The field is found by its private name sCache, so if FileProvider has no such field,
        // getDeclaredField throws NoSuchFieldException and every test fails before it runs.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** A [width]x[height] JPEG in the cache with EXIF [orientation]. */
    private fun photo(width: Int, height: Int, orientation: Int) = File(rule.activity.cacheDir, "photo.jpg").also { file ->
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The orientation tag is written into the saved file afterwards; the pixels stay width by
        // height as stored.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString()); saveAttributes() }
    }

    private fun pickFrom(source: String, file: File) {
        // The callback writes straight into files, so after waitForIdle the test sees whatever
        // list the field reported last.
        rule.setContent { QuestionnaireFileUpload(question, files) { files = it } }
        rule.onNodeWithText("Add image").performClick()
        rule.onNodeWithText(source).performClick()
        // A false result means nothing was delivered to the activity; checking it here gives a
        // clearer failure than the later single().
        assertTrue(Picker.pick(rule.activity, file, "image/jpeg"))
        rule.waitForIdle()
    }

    @Test
    fun aPortraitPhotoTurnedByItsExifOrientationIsUploadedUpright() {
        // 40x20 as stored, turned a quarter clockwise by its EXIF: a 20x40 portrait.
        pickFrom("Gallery", photo(40, 20, ExifInterface.ORIENTATION_ROTATE_90))

        // inJustDecodeBounds reads only the size of the uploaded bytes. A 40x20 image tagged
        // ROTATE_90 coming back as 20x40 shows the turn was applied before upload.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(files.single().data, 0, files.single().data.size, bounds)
        assertEquals(20 to 40, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun theCameraOptionUploadsTheShotTheCameraWrote() {
        pickFrom("Camera", photo(30, 10, ExifInterface.ORIENTATION_NORMAL))

        // single() also checks that exactly one file was uploaded.
        assertEquals("image/jpeg", files.single().mimeType)
    }
}
