// Stands for androidx.compose.material3.TextFieldColors, holding the library's.
package unnamed

import androidx.compose.material3.TextFieldColors

class ls4(@JvmField val real: TextFieldColors)
