// Stands for the OTP input's paste menu state (a compiler capture).
package unnamed;

public class PasteMenuHolder {
}
