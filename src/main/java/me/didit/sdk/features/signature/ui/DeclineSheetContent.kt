/*
 * Lays out the confirmation sheet for declining as one padded column: a drag handle, a title, a
 * description and two full-width buttons. The description names the app when one is given and
 * falls back to a generic string otherwise. The danger-tinted primary button calls actions.decline
 * and shows loading while busy. The secondary button calls actions.dismissDecline and is disabled
 * while busy, so this button cannot leave the sheet during a pending decline.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The decline bottom sheet contents (see `DeclineSheet`): a drag handle, the title, the description,
 * the decline action tinted with the palette's danger color, and a back action that dismisses the sheet.
 */
@Composable
internal fun DeclineSheetContent(
    palette: SignaturePalette,
    app: String?,
    actions: SignatureActions,
    busy: Boolean,
) {
    // Top padding is 20dp, and the handle's -6dp offset pulls it up into that space without
    // changing the column's measured layout.
    Column(Modifier.fillMaxWidth().padding(start = 17.dp, top = 20.dp, end = 17.dp, bottom = 30.dp)) {
        // Drag handle.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .offset(y = (-6).dp)
                .size(36.dp, 5.dp)
                .background(palette.line, CircleShape),
        )
        // The title is hidden from accessibility services, so a screen reader starts at the
        // description rather than reading the heading.
        Text(
            stringResource(R.string.signature_decline_title),
            color = ThemeManager.primary,
            style = boardText(21.25.sp, 23.4.sp, (-1.2).sp, FontWeight.SemiBold),
            modifier = Modifier.padding(top = 8.dp).clearAndSetSemantics { },
        )
        // A non-null app is passed as the format argument of the specific description; only a null
        // app selects the generic wording.
        Text(
            text = app?.let { stringResource(R.string.signature_decline_description, it) }
                ?: stringResource(R.string.signature_decline_description_generic),
            color = ThemeManager.secondary,
            style = boardText(15.sp, 21.sp, (-0.35).sp),
            modifier = Modifier.padding(top = 6.dp),
        )
        // The text is always white over palette.danger. While busy, the button shows its loading
        // state instead of the plain label.
        PrimaryButton(
            text = stringResource(R.string.signature_review_decline),
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(47.dp),
            textStyle = boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.Medium),
            shape = RoundedCornerShape(12.dp), // sheet CTAs: radius 12, height 47, 17sp text
            containerColor = palette.danger,
            contentColor = Color.White,
            onClick = actions::decline,
            loading = busy,
        )
        // This button uses the same height and text style as the decline button so the pair match.
        // Disabling it on busy keeps dismissDecline from running while a decline is in progress.
        SecondaryButton(
            text = stringResource(R.string.signature_decline_back),
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(47.dp),
            textStyle = boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.Medium),
            onClick = actions::dismissDecline,
            enabled = !busy,
        )
    }
}
