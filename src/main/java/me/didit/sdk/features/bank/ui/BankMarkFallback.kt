/*
 * Draws a placeholder bank mark at a fixed size and shape on a surface3 fill. It shows the
 * initials from BankModel.initials(name), or a landmark icon when those initials are empty. All
 * semantics are cleared, so the mark is skipped by accessibility services. The text size depends
 * on the mark size and the number of initials.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankModel
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/** Fallback bank mark: the bank's initials, or a landmark icon when there are none, on a tinted background. */
internal class BankMarkFallback(
  private val name: String,
  private val size: Dp,
  private val shape: Shape,
) {
  @Composable
  operator fun invoke() {
    // Computed on each recomposition. An empty result picks the icon branch below.
    val initials = BankModel.initials(name)
    Box(
      modifier = Modifier
        .size(size)
        .background(FlowColors.current.surface3, shape)
        // Decorative: hidden from accessibility services
        .clearAndSetSemantics { },
      contentAlignment = Alignment.Center,
    ) {
      if (initials.isEmpty()) {
        // The icon is scaled to 58% of the mark, so a 40dp mark gets a 23.2dp icon.
        Icon(
          painter = painterResource(R.drawable.ic_vf_landmark),
          contentDescription = null,
          modifier = Modifier.size(size * 0.58f),
          tint = FlowColors.current.heading,
        )
      } else {
        // A size strictly above 26dp always gets 15sp. At 26dp or less, "ABC" gets 8.5sp and "AB"
        // gets 11sp, so exactly 26dp counts as small.
        val fontSize =
          if (size > 26.dp) {
            15.sp
          } else if (initials.length > 2) {
            8.5.sp
          } else {
            11.sp
          }
        // The line height follows the same 26dp split, 18sp or 13sp, and maxLines = 1 keeps the
        // initials on one line.
        Text(
          text = initials,
          style = boardText(
            fontSize,
            if (size > 26.dp) 18.sp else 13.sp,
            FlowType.tracking((-0.2).sp),
            FontWeight.ExtraBold,
          ),
          color = FlowColors.current.heading,
          maxLines = 1,
        )
      }
    }
  }
}
