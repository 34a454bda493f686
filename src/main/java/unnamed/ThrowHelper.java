/*
 * Static helpers that build an exception message and throw, so each call site stays one line; none
 * of them returns normally. The class also works as a ViewCheck, a NodeWrapperFactory and an
 * InsetsCallback: a focus test, a wrapper with DEFAULT mode, and an insets pass-through.
 */
package unnamed;

import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;

import org.bouncycastle.crypto.DataLengthException;

public final class ThrowHelper implements ViewCheck, NodeWrapperFactory, InsetsCallback {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The message is the number followed by the suffix; for example, 300 with " too large" gives
     * "Integer value 300 too large".
     */
    public static void throwIntegerValue(long j, Object suffix) throws ByteArrayOverflowException {
        throw new ByteArrayOverflowException("Integer value " + j + suffix);
    }

    public static void throwRuntime(Object message) {
        // A null message throws NullPointerException from toString instead of the
        // RuntimeException.
        throw new RuntimeException(message.toString());
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwDataLength(String str) {
        throw new DataLengthException(str);
    }

    public static void throwIllegalArgument(String prefix, Object value, Object value2) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(value2).toString());
    }

    public static void throwIllegalArgumentWithThree(String prefix, Object value, Object value2, Object value3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(value2).append(value3).toString());
    }

    public static void throwIOException(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwFileNotFound(String str) {
        // FileNotFoundException is checked, but it leaves here without a throws clause, so a
        // caller catching only RuntimeException will not catch it.
        ThrowHelper.<RuntimeException>sneakyThrow(new FileNotFoundException(str));
    }

    public static void throwCustomException(String str) throws ValidationException {
        throw new ValidationException(str);
    }

    @Override
    public boolean test(View view) {
        return view.hasFocus();
    }

    @Override
    public WrappedNode wrap(BaseNode node) {
        return new WrappedNode(node, WrapMode.DEFAULT);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // Passes the insets through unchanged.
        return insets;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast is unchecked and the
        // original exception object is thrown as it is.
        throw (T) thrown;
    }
}
