// Stands for the device's window extensions library (androidx.window.extensions, which the OEM
// ships; this device has none): as the library's compile-time stub does, it throws
// UnsupportedOperationException.
package androidx.window.extensions;

public final class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }
}
