// Stands for the value a signature field reports when it changes (a compiler capture).
package unnamed;

public class SignatureValue {
}
