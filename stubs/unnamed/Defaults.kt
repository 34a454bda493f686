// Stands for androidx.compose.ui.Alignment.Companion and androidx.compose.foundation.layout.Arrangement (the
// defaults the SDK's layouts use), under their renamed types; and Brush.verticalGradient.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor

object Defaults {
    @JvmField val alignment: bx.Of = bx.Of(Alignment.TopStart)
    @JvmField val boxAlignment: bx.Of = alignment
    @JvmField val TOP_START: bx.Of = alignment
    @JvmField val center: bx.Of = bx.Of(Alignment.Center)
    @JvmField val CENTER: bx.Of = center
    @JvmField val CENTER_VERTICALLY: ax.Of = ax.Of(Alignment.CenterVertically)
    @JvmField val cardRowAlignment: ax.Of = CENTER_VERTICALLY
    @JvmField val chipRowAlignment: ax.Of = CENTER_VERTICALLY
    @JvmField val START: zw.Of = zw.Of(Alignment.Start)
    @JvmField val columnAlignment: zw.Of = START
    @JvmField val spaceTop: SpaceAlignment = SpaceAlignment(Arrangement.Top, Alignment.Start)

    /** Brush.verticalGradient(colors, startY, endY); mask bit 3 leaves the tile mode at its default. */
    @JvmStatic fun verticalGradient(colors: List<*>, startY: Float, endY: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Brush =
        Brush.verticalGradient(colors.map { ComposeColor((it as Color).value.toULong()) }, startY, endY)

    @JvmField val verticalCenter: ax.Of = CENTER_VERTICALLY
    @JvmField val horizontalStart: zw.Of = START
    @JvmField val horizontalCenter: zw.Of = zw.Of(Alignment.CenterHorizontally)
    @JvmField val ALIGNMENT: bx.Of = alignment
    @JvmField val spaceCenter: SpaceAlignment = SpaceAlignment(Arrangement.Center, Alignment.CenterHorizontally)
    @JvmField val topStart: bx.Of = alignment
    @JvmField val centerStart: AlignmentAxes = AlignmentAxes(Alignment.CenterStart, Alignment.CenterVertically)
    @JvmField val centerVertically: ax.Of = CENTER_VERTICALLY
    @JvmField val top: ax.Of = ax.Of(Alignment.Top)
    @JvmField val start: zw.Of = START

    /** Alignment.CenterVertically, Alignment.TopStart and Alignment.Start under the bank input's names. */
    @JvmField val alignCenterVertically: RowAlignment = RowAlignment.Of(Alignment.CenterVertically)
    @JvmField val alignTopStart: bx.Of = alignment
    @JvmField val alignStart: zw.Of = START

    /** VisualTransformation.None, the bank input's default. */
    @JvmField val defaultFieldShape: FieldShape = e62.M

    /** Alignment.CenterHorizontally and Alignment.Top under the contact kit's names. */
    @JvmField val CENTER_HORIZONTALLY: zw.Of = zw.Of(Alignment.CenterHorizontally)
    @JvmField val TOP: ax.Of = ax.Of(Alignment.Top)

    /** Alignment.CenterEnd under the channel selector's name. */
    @JvmField val CENTER_END: bx.Of = bx.Of(Alignment.CenterEnd)

    /** Alignment.Top, a row's default vertical alignment, under the info note's name. */
    @JvmField val DefaultVerticalAlignment: ax.Of = ax.Of(Alignment.Top)
    /** Alignment.BottomEnd. */
    @JvmField val BOTTOM_END: bx.Of = bx.Of(Alignment.BottomEnd)

    /** Alignment.CenterVertically, the rows' alignment under one more name. */
    @JvmField val rowAlignment: ax.Of = CENTER_VERTICALLY

    /** Alignment.TopEnd, where the example card's badge sits. */
    @JvmField val badgeAlignment: bx.Of = bx.Of(Alignment.TopEnd)
    /** Alignment.BottomStart, where the example card's footer lines sit. */
    @JvmField val footerAlignment: bx.Of = bx.Of(Alignment.BottomStart)
    /** Alignment.CenterVertically, for rows of an icon and a text. */
    @JvmField val iconRowAlignment: ax.Of = CENTER_VERTICALLY

    /** Alignment.Start, Alignment.CenterVertically and Alignment.Center under their R8 names p, m and f. */
    @JvmField val p: zw.Of = START
    @JvmField val m: ax.Of = CENTER_VERTICALLY
    @JvmField val f: bx.Of = center
    /** Alignment.CenterHorizontally under the ID-method components' R8 name q. */
    @JvmField val q: zw.Of = horizontalCenter

    /** Alignment.CenterVertically under the name KeyPersonCard reads. */
    @JvmField val CENTER_VERTICAL: ax.Of = CENTER_VERTICALLY

    /** Alignment.Start under the name CompanyCard's column reads. */
    @JvmField val COLUMN_START: zw.Of = START

    /** Alignment.Center and Alignment.CenterVertically under the questionnaire fields' names. */
    @JvmField val CENTER_ALIGNMENT: bx.Of = bx.Of(Alignment.Center)
    /** Alignment.TopStart, Center and TopCenter under the NFC screens' names. */
    @JvmField val TopStart: bx.Of = alignment
    @JvmField val Center: bx.Of = center
    @JvmField val TopCenter: bx.Of = bx.Of(Alignment.TopCenter)

    /** Alignment.TopCenter. */
    @JvmField val TOP_CENTER: bx.Of = bx.Of(Alignment.TopCenter)

    /** OutlinedTextFieldDefaults.colors as R8 left it (see e62.x), under the multiple choice's type. */
    @JvmStatic fun textFieldColors(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long,
        c11: Long, c12: Long, composer: androidx.compose.runtime.Composer, mask: Int,
    ): TextFieldColors = TextFieldColors(e62.x(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, composer, mask).real)

    /** The dropdown's column alignment (Alignment.Start, a column's default) and its box's (Alignment.TopStart). */
    @JvmField val CenterVertically: zw.Of = START
    @JvmField val Start: bx.Of = alignment
    /** Alignment.Start under the NFC sheet column's name. */
    @JvmField val StartCenter: zw.Of = START
}
