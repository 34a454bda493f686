/*
 * Measures content for horizontal scrolling. If the content's minimum intrinsic width is below the
 * incoming maximum width, it is measured with the given constraints. Otherwise it is measured with
 * a copy of the constraints that passes Integer.MAX_VALUE as a bound. The reported width is capped
 * at the incoming maximum. Placement goes to a LayoutPlacementBlock, which gets the scope, this
 * modifier, the measured size and the capped width. Equality and hashing cover all four fields.
 */
package unnamed;

public final class HorizontalScrollLayoutModifier implements MeasurePolicy {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedTextHolder transformedText;
    public final ActionCallback textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedTextHolder transformedTextHolder, ActionCallback actionCallback) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedTextHolder;
        this.textLayoutResultProvider = actionCallback;
    }

    @Override
    public final Session measure(MeasureScope measureScope, Constraints constraints, long packedConstraints) {
        long childConstraints;
        // Example: a minimum intrinsic width of 300 against a maximum of 200 takes the copied
        // constraints. A width of 150 against 200 keeps the original ones.
        if (constraints.minIntrinsicWidth(ConstraintsUtil.heightOf(packedConstraints)) < ConstraintsUtil.maxWidthOf(packedConstraints)) {
            childConstraints = packedConstraints;
        } else {
            childConstraints = ConstraintsUtil.copy(packedConstraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        Size measuredSize = constraints.measure(childConstraints);
        // A measurement 500 wide under a maximum of 200 reports 200. The placement block still
        // receives the full measured size alongside this capped width.
        int width = Math.min(measuredSize.width, ConstraintsUtil.maxWidthOf(packedConstraints));
        return measureScope.layout(width, measuredSize.height, Alignment.EMPTY, new LayoutPlacementBlock(measureScope, this, measuredSize, width, (byte) 0));
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HorizontalScrollLayoutModifier) {
                HorizontalScrollLayoutModifier horizontalScrollLayoutModifier = (HorizontalScrollLayoutModifier) obj;
                if (BitmapIdentityChecker.matches(this.scrollerPosition, horizontalScrollLayoutModifier.scrollerPosition) && this.cursorOffset == horizontalScrollLayoutModifier.cursorOffset && this.transformedText.equals(horizontalScrollLayoutModifier.transformedText) && BitmapIdentityChecker.matches(this.textLayoutResultProvider, horizontalScrollLayoutModifier.textLayoutResultProvider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in order (scroller position, cursor offset, transformed text,
        // provider), multiplying by 31 at each step and using HashUtil.combine for the offset.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + HashUtil.combine(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
