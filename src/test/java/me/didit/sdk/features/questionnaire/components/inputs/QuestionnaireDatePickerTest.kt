/*
 * Tests only the theming helper, on a framework DatePickerDialog hosted by a plain Robolectric
 * activity. The window background is set as soon as the helper runs. The positive and negative
 * button text colours can only be read once the dialog is shown and the main looper has run.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The date field itself is a Compose view; it hung the full test run (AppNotIdle), so only its
// dialog theming is tested here.
@RunWith(RobolectricTestRunner::class)
class QuestionnaireDatePickerTest {
    @Test
    fun themedDialogTakesTheBackgroundAtOnceAndTintsItsButtonsWhenShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The listener is null because no date is ever picked; the test only reads colours.
        val dialog = DatePickerDialog(activity, null, 2024, 2, 5)
        QuestionnaireDatePickerKt.applySdkThemeToDialog(dialog, 0xFF101010.toInt(), 0xFF00AA00.toInt(), 0xFFAA0000.toInt())
        assertEquals(0xFF101010.toInt(), (dialog.window!!.decorView.background as ColorDrawable).color)
        dialog.show()
        // Idling the main looper lets the work queued by show() run before the buttons are read,
        // so the colours are checked only after this call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0xFF00AA00.toInt(), dialog.getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)
        assertEquals(0xFFAA0000.toInt(), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).currentTextColor)
        dialog.dismiss()
    }
}
