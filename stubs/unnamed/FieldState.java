// Stands for androidx.compose.ui.layout.LayoutCoordinates (a company form field's position, read
// when it is laid out).
package unnamed;

public interface FieldState extends androidx.compose.ui.layout.LayoutCoordinates {
}
