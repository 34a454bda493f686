// Stands for io.flutter.view.AccessibilityBridge: it maps hover events to the semantics nodes of the
// Dart UI. The engine stand-in has no Dart UI and so no semantics tree: no hover event is consumed.
package io.flutter.view;

import android.view.MotionEvent;

public class AccessibilityBridge {
    public boolean onAccessibilityHoverEvent(MotionEvent event, boolean ignorePlatformViews) {
        return false;
    }
}
