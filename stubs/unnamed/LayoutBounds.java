// Stands for androidx.compose.ui.layout.LayoutCoordinates' bounds holder (a compiler capture).
package unnamed;

public class LayoutBounds {
}
