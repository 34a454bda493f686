// Stands for androidx.compose.material.icons.filled's expand-more chevron; the core icon set served here has it as
// KeyboardArrowDown.
package unnamed;

public final class ArrowIcons {
    private ArrowIcons() {
    }

    public static ImageVectorHolder expandMore() {
        return new ImageVectorHolder(androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(
                androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
