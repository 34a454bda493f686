/*
 * An IOException whose constructors shape the message. One passes text through unchanged. Two use
 * a fixed message about a flat byte array running out of space, optionally with detail appended,
 * and keep the IndexOutOfBoundsException as the cause. One builds a message from file paths.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class ByteArrayOverflowException extends IOException {
    public ByteArrayOverflowException(String str) {
        super(str);
    }

    public ByteArrayOverflowException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str), indexOutOfBoundsException);
    }

    public ByteArrayOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public ByteArrayOverflowException(File file, File file2, String str) {
        // Gives "a -> b: msg" for two files, or "a: msg" when file2 is null.
        super(new StringBuilder(file.toString()).append(file2 != null ? " -> " + file2 : "").append(": ".concat(str)).toString());
    }
}
