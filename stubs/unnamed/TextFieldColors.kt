// Stands for androidx.compose.material3.TextFieldColors (one more name; see ls4), holding the library's.
package unnamed

class TextFieldColors(@JvmField val real: androidx.compose.material3.TextFieldColors)
