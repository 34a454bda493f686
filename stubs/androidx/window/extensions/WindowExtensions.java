// Stands for the device's androidx.window.extensions.WindowExtensions (its vendor API level).
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
