package me.didit.sdk.features.questionnaire.components.inputs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import java.io.File
import me.didit.sdk.core.utils.DiditFileProvider
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireFileInfo
import me.didit.sdk.models.session.QuestionnaireQuestion
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionnaireFileUploadTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** The picker answers every launch with [uri]. */
    private fun pickerAnswering(uri: Uri) = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(requestCode, uri)
            }
        }
    }

    @Test
    fun aPortraitPhotoTurnedByItsExifOrientationIsUploadedUpright() {
        val context = rule.activity
        // A 40x20 JPEG whose EXIF says to turn it a quarter turn clockwise: a 20x40 portrait.
        val photo = File(File(context.cacheDir, "didit-camera").apply { mkdirs() }, "portrait.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        val uri = FileProvider.getUriForFile(context, DiditFileProvider.authority(context.packageName), photo)
        val question = QuestionnaireQuestion("q", "q", null, 0, QuestionType.IMAGE, false, "Photo", null, null, null, 1, null, null)
        var files = emptyList<QuestionnaireFileInfo>()
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides pickerAnswering(uri)) {
                QuestionnaireFileUpload(question, files) { files = it }
            }
        }
        rule.onNodeWithText("Add image").performClick()
        rule.onNodeWithText("Gallery").performClick()
        rule.waitForIdle()

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(files.single().data, 0, files.single().data.size, bounds)
        assertEquals(20 to 40, bounds.outWidth to bounds.outHeight)
    }
}
