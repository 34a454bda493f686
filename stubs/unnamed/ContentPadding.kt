// Stands for androidx.compose.foundation.layout.PaddingValuesImpl (PaddingValues(start, top, end, bottom)); Of wraps it (see oe3).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class ContentPadding(start: Float, top: Float, end: Float, bottom: Float) :
    oe3 by oe3.Of(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))
