// Stands for androidx.compose.foundation.text.KeyboardActionScope (one more name; see oj2's scope).
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope

interface ImeActionType : KeyboardActionScope
