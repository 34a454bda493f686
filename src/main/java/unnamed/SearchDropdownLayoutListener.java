/*
 * On each layout change of the view it is attached to, realigns a SearchView's suggestion dropdown
 * with its anchor: it sets the dropdown's horizontal offset and width from the anchor width, the
 * dropdown background padding, the left padding of t and an optional icon offset.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.eltaro.cloudmining.apk.R;

public final class SearchDropdownLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchDropdownLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        SearchView searchView = this.searchView;
        AutoCompleteTextView autoCompleteTextView = searchView.r;
        View dropDownAnchor = searchView.A;
        // Anchors of width 0 or 1 are skipped, leaving the earlier offset and width in place.
        if (dropDownAnchor.getWidth() > 1) {
            Resources resources = searchView.getContext().getResources();
            int paddingLeft = searchView.t.getPaddingLeft();
            Rect rect = new Rect();
            boolean isRtl = LayoutDirectionUtils.isLayoutRtl(searchView);
            int iconOffset = 0;
            // When R is true, the icon offset is the dropdown icon width plus its text left
            // padding.
            if (searchView.R) {
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                iconOffset = dimensionPixelSize + dimensionPixelSize2;
            }
            autoCompleteTextView.getDropDownBackground().getPadding(rect);
            // Example: background padding 8 left and 8 right, no icon offset, left padding 16,
            // anchor 300 wide: left-to-right offset 16 - 8 = 8, width 300 + 8 + 8 - 16 = 300;
            // right-to-left offset -8.
            autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
            autoCompleteTextView.setDropDownWidth((dropDownAnchor.getWidth() + rect.left) + rect.right + iconOffset - paddingLeft);
        }
    }
}
