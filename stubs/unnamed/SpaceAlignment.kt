// The column placement the compiled Vf blocks read from one field (Defaults.spaceTop, Defaults.spaceCenter): both as the
// column's vertical arrangement and as its horizontal alignment, so it hands on to the library's arrangement and
// alignment (Top and Start, or Center and CenterHorizontally).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

class SpaceAlignment(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) :
    VerticalArrangement, Arrangement.Vertical by arrangement, Alignment.Horizontal by alignment
