/*
 * Sets or clears a view's tooltip. From API 26 the platform call is used; on older versions an
 * active or pending TooltipHandler anchored to this view is dropped, and empty text also removes
 * long-click and hover handling.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public abstract class ViewTooltips {
    public static void setTooltip(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, text);
            return;
        }
        TooltipHandler parentTip = TooltipHandler.pending;
        if (parentTip != null && parentTip.anchor == view) {
            TooltipHandler.setPending(null);
        }
        // Null or empty text clears the tooltip instead of creating a handler.
        if (TextUtils.isEmpty(text)) {
            TooltipHandler pendingTip = TooltipHandler.active;
            if (pendingTip != null && pendingTip.anchor == view) {
                pendingTip.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // Non-empty text below API 26 constructs a TooltipHandler for the view.
        new TooltipHandler(view, text);
    }

    public abstract int computeIndex(int index, pk2 layoutDirection);
}
