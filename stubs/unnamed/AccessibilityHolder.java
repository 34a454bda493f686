// Stands for the holder of a platform view overlay's accessibility bridge (Flutter's
// PlatformOverlayView field).
package unnamed;

import io.flutter.view.AccessibilityBridge;

public final class AccessibilityHolder {
    public AccessibilityBridge accessibilityBridge;
}
