// Stands for androidx.credentials.internal.FrameworkClassParsingException.
package unnamed;

public final class ExceptionPropagation extends Exception {
}
