// Stands for androidx.compose.ui.text.input.PasswordVisualTransformation (the default mask character).
package unnamed

import androidx.compose.ui.text.input.PasswordVisualTransformation

class fg3 : h95(PasswordVisualTransformation())
