// Stands for androidx.compose.material3.Typography, holding the library's value; its styles as the renamed TextStyleSpec.
package unnamed

import androidx.compose.material3.Typography

class TypographySet(@JvmField val real: Typography) {
    @JvmField val titleLarge: TextStyleSpec = TextStyleSpec(real.titleLarge)
    @JvmField val bodyLarge: TextStyleSpec = TextStyleSpec(real.bodyLarge)
}
