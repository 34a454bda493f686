// Stands for androidx.compose.foundation.text.KeyboardActionScope (the receiver of a keyboard action).
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope

interface nj2 : KeyboardActionScope
