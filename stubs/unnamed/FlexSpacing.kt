// Stands for androidx.compose.foundation.layout.Arrangement.SpacedAligned under one more name; hands on to pl.
package unnamed

import androidx.compose.foundation.layout.Arrangement

class FlexSpacing(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by pl(space, rtlMirror, alignment)
