// Stands for the signature field's border colours and widths (a compiler capture).
package unnamed;

public class FieldBorderStyle {
}
