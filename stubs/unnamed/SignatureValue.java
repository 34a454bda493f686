// Stands for the value a signature field reports when it changes (a compiler capture):
// androidx.compose.ui.text.input.TextFieldValue, held as real.
package unnamed;

public class SignatureValue {
    public final androidx.compose.ui.text.input.TextFieldValue real;

    public SignatureValue(androidx.compose.ui.text.input.TextFieldValue real) {
        this.real = real;
    }
}
