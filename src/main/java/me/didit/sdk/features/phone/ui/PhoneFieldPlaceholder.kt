/*
 * Draws a placeholder inside the phone input while the label is lowered, left-aligned in a shared
 * Box, with the supplied field content drawn after it. The placeholder takes the error colour when
 * isError is set and the theme's secondary colour otherwise.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.sp
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

internal class PhoneFieldPlaceholder(
  private val labelRaised: Boolean,
  private val isError: Boolean,
  private val placeholder: String,
) {

  @Composable
  fun Content(content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) {
      // Once the label is raised, the placeholder text is omitted and only the content is drawn.
      if (!labelRaised) {
        val typography = DiditTypography.body.copy(
          fontSize = 15.sp,
          lineHeight = 20.sp,
        )

        val color = if (isError) DiditColors.error else ThemeManager.secondary

        Text(
          text = placeholder,
          // The placeholder is not announced by accessibility services.
          modifier = Modifier.clearAndSetSemantics { },
          color = color,
          style = typography,
        )
      }
      // This is drawn after the placeholder, so within the Box it sits on top of it.
      content()
    }
  }
}
