// Stands for androidx.compose.foundation.text.KeyboardActionScope (one more name; see nj2 and oj2's scope).
package unnamed

interface ImeActionType : nj2
