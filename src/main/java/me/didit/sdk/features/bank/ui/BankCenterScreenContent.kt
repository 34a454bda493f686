/*
 * Lays out a bank screen's hero block as one centered column: a mark, an optional caption, a
 * title, a description and an optional pill. All text, spacing and style switches are fixed in the
 * constructor. Calling invoke draws the column, and it needs the caller's BoxWithConstraintsScope
 * for the available height. The column fills at least that height and scrolls when its content is
 * taller. The pill has two looks, chosen by pillOutlined.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Centered hero content for a bank board screen: the brand [mark], an optional
 * [caption], a [title], a [description] and an optional [pill].
 */
internal class BankCenterScreenContent(
  private val top: Dp,
  private val bottom: Dp,
  private val mark: @Composable () -> Unit,
  private val caption: String?,
  private val title: String,
  private val titleTop: Dp,
  private val balanced: Boolean,
  private val description: String,
  private val pill: String?,
  private val pillOutlined: Boolean,
) {
  /**
   * Takes the scope as a parameter rather than a receiver and reads only its maxHeight.
   */
  @Composable
  operator fun invoke(
    scope: BoxWithConstraintsScope,
  ) {
    // heightIn comes before padding, so the padding sits inside the minimum height and the whole
    // column is still at least maxHeight tall. For example, with a maxHeight of 600dp and 40dp top
    // and bottom padding, about 520dp is left for centering.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        // At least as tall as the available space so the content stays vertically centered
        .heightIn(min = scope.maxHeight)
        .padding(start = SIDE_PADDING, top = top, end = SIDE_PADDING, bottom = bottom),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      mark()
      // When caption is null nothing is emitted, so the titleTop gap is measured straight from the
      // mark.
      caption?.let {
        Text(
          text = it,
          modifier = Modifier.padding(top = 14.dp),
          style = boardText(14.sp, 20.sp, (-0.3).sp, FontWeight.SemiBold),
          color = ThemeManager.primary,
        )
      }
      BankTitle(title, Modifier.padding(top = titleTop), TextAlign.Center)
      // When balanced is true, LineBreak.Heading evens out line lengths in the wrapped
      // description. Otherwise the plain description style is used.
      Text(
        text = description,
        modifier = Modifier.padding(top = 8.dp),
        style = if (balanced) descriptionStyle().copy(lineBreak = LineBreak.Heading) else descriptionStyle(),
        color = FlowColors.current.textSubtle,
        textAlign = TextAlign.Center,
      )
      pill?.let {
        // The outlined pill uses 12.75sp text with an 18sp line height and no tracking. The filled
        // pill uses the small style with -0.2sp tracking.
        val pillStyle =
          if (pillOutlined) {
            boardText(12.75.sp, 18.sp, 0.sp, FontWeight.SemiBold)
          } else {
            smallStyle(FontWeight.SemiBold, (-0.2).sp)
          }
        // The shape modifier comes before the inner padding, so the border or background wraps the
        // padding as well as the text.
        Text(
          text = it,
          modifier = Modifier
            .padding(top = 16.dp)
            .then(
              if (pillOutlined) {
                // Outlined look: at least 30dp tall, with a 1dp circular border in the pill text
                // color at 10% alpha.
                Modifier
                  .widerBy(18.dp)
                  .heightIn(min = 30.dp)
                  .border(1.dp, ThemeManager.pillText.copy(alpha = 0.1f), CircleShape)
              } else {
                // Filled look: at least 28dp tall, with a surface2 circular background and the
                // default text alignment.
                Modifier
                  .heightIn(min = 28.dp)
                  .background(ThemeManager.surface2, CircleShape)
              },
            )
            .padding(horizontal = 12.dp, vertical = if (pillOutlined) 6.dp else 5.5.dp),
          style = pillStyle,
          color = ThemeManager.pillText,
          textAlign = if (pillOutlined) TextAlign.Center else null,
        )
      }
    }
  }
}
