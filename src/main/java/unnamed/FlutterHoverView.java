/*
 * A view that offers hover events to the Flutter accessibility bridge first.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import io.flutter.view.AccessibilityBridge;

public final class FlutterHoverView extends ViewBase {
   public AccessibilityHolder accessibilityHolder;

   @Override
   public final boolean onHoverEvent(MotionEvent event) {
      AccessibilityHolder holder = this.accessibilityHolder;
      // The event falls back to the base view's handling when no holder or bridge is set, or when
      // the bridge returns false.
      if(holder != null) {
         AccessibilityBridge bridge = holder.accessibilityBridge;
         if(bridge != null && bridge.onAccessibilityHoverEvent(event, true)) {
            return true;
         }
      }

      return super.onHoverEvent(event);
   }

   public FlutterHoverView(Context context, int width, int height, SurfaceKind kind) {
      super(context, width, height, kind);
   }
}
