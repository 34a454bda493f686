/*
 * Measures and places children along a vertical main axis: intrinsic heights add up child heights
 * plus spacing, and intrinsic widths take the widest child at the height it would be given.
 * measure_3p2s80s passes this object, the constraint bounds and the pixel spacing to
 * PlaceableLayout.measure. Children with positive weight (read through LayoutWeights) share
 * leftover height in proportion to their weights, while weight 0 children are sized first by their
 * own content. Spacing is always converted to pixels through the given scope before use.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ParamPair implements MeasurePolicy, IntrinsicMeasurePolicy {
    /**
     * Supplies both child positioning (arrange) and the gap between children (getSpacing) for
     * every measuring method here.
     */
    public final ValueKey verticalArrangement;
    /**
     * Only compared, hashed and printed in this class; no measuring method reads it.
     */
    public final ScopeInfo horizontalAlignment;

    public ParamPair(final ValueKey verticalArrangement, final ScopeInfo horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * Forwards the total size, scope and both arrays unchanged to verticalArrangement.arrange.
     */
    @Override
    public final void place(final int n, final MeasureScope measureScope, final int[] array, final int[] array2) {
        this.verticalArrangement.arrange(n, measureScope, array, array2);
    }

    /**
     * Builds packed constraints with the first bound fixed at 0, so a child may shrink to nothing
     * on that axis; b chooses ReverseArrangement over Arrangement with the same arguments.
     */
    @Override
    public final long computeSpacing(final int n, final int n2, final int n3, final boolean b) {
        if (!b) {
            return Arrangement.createConstraints(0, n3, n, n2);
        }
        return ReverseArrangement.createConstraints(0, n3, n, n2);
    }

    /**
     * Reports the layout size to the scope as n2 then n, with no alignment lines, and defers child
     * placement to a PlacementBlock holding the placeables, this policy and the offsets array.
     */
    @Override
    public final MeasureResult measure(final Placeable[] array, final MeasureScope measureScope, final int[] array2, final int n, final int n2) {
        return measureScope.layout(n2, n, LayoutConstants.EMPTY_LINES, new PlacementBlock(array, this, n2, measureScope, array2));
    }

    @Override
    public final int getPlaceableWidth(final Placeable placeable) {
        return placeable.width;
    }

    @Override
    public final int getPlaceableHeight(final Placeable placeable) {
        return placeable.height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ParamPair) {
                ParamPair paramPair = (ParamPair) o;
                if (this.verticalArrangement.equals(paramPair.verticalArrangement)
                        && Objects.equals(this.horizontalAlignment, paramPair.horizontalAlignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.verticalArrangement.hashCode() * 31 + this.horizontalAlignment.hashCode();
    }

    /**
     * Each weighted child needs height/weight per unit of weight, and the largest such demand sets
     * the unit for all weighted children. Example with spacing 10: unweighted child 30 high,
     * weight 1 child 40 high, weight 2 child 50 high gives unit max(40, 25) = 40, total round(40 ×
     * 3) + 30 = 150, plus 2 gaps = 170. Children with negative weight add no height but still
     * count toward the gaps.
     */
    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        final int px = intrinsicMeasureScope.toPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        final int n5 = list.size();
        float n6 = 0.0f;
        int n7 = 0;
        int n8 = 0;
        for (int i = 0; i < n5; i++) {
            final Measurable measurable = (Measurable) list.get(i);
            final float b3 = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            final int maxIntrinsicHeight = measurable.maxIntrinsicHeight(n);
            if (b3 == 0.0f) {
                n8 += maxIntrinsicHeight;
            } else if (b3 > 0.0f) {
                n6 += b3;
                n7 = Math.max(n7, Math.round(maxIntrinsicHeight / b3));
            }
        }
        // n7 × n6 is rounded once after multiplying, not per child, so the weighted share is a
        // single rounded total.
        final int total = Math.round(n7 * n6) + n8;
        return (list.size() - 1) * px + total;
    }

    /**
     * Uses the height limit n to decide how tall each child would be, then asks each child for its
     * width at that height. Integer.MAX_VALUE is treated as "no height limit" throughout, never as
     * a number to subtract from.
     */
    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        final int px = intrinsicMeasureScope.toPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Gaps are reserved before any child, but never more than n, so min starts within the
        // available height.
        int min = Math.min((list.size() - 1) * px, n);
        final int size = list.size();
        int math = 0;
        float n2 = 0.0f;
        for (int i = 0; i < size; i++) {
            final Measurable measurable = (Measurable) list.get(i);
            final float n3 = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            if (n3 == 0.0f) {
                // Each unweighted child gets its own max intrinsic height, capped by what is left.
                // Without the MAX_VALUE check, n - min would give a false finite limit when n
                // means unbounded.
                final int remaining = n == Integer.MAX_VALUE ? Integer.MAX_VALUE : n - min;
                final int min2 = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                min += min2;
                math = Math.max(math, measurable.maxIntrinsicWidth(min2));
            } else if (n3 > 0.0f) {
                n2 += n3;
            }
        }
        final int math2;
        if (n2 == 0.0f) {
            math2 = 0;
        } else if (n == Integer.MAX_VALUE) {
            math2 = Integer.MAX_VALUE;
        } else {
            // Leftover height per unit of weight. Example: n = 200, spacing 10, three children
            // give min = 20; an unweighted child 50 high raises min to 70; weights 1 and 3 give
            // round(130 / 4) = 33, so those children are measured at heights 33 and 99.
            math2 = Math.round(Math.max(n - min, 0) / n2);
        }
        final int size1 = list.size();
        for (int i = 0; i < size1; i++) {
            final Measurable measurable2 = (Measurable) list.get(i);
            final float n3 = LayoutWeights.weight(LayoutWeights.parentData(measurable2));
            if (n3 > 0.0f) {
                math = Math.max(math, measurable2.maxIntrinsicWidth(
                        math2 != Integer.MAX_VALUE ? Math.round(math2 * n3) : Integer.MAX_VALUE));
            }
        }
        return math;
    }

    /**
     * Constraint bounds are passed height-first (min height, min width, max height, max width)
     * because height is the main axis here; the fresh Placeable array has one slot per child.
     */
    @Override
    public final MeasureResult measure_3p2s80s(final MeasureScope measureScope, final List list, final long b) {
        return PlaceableLayout.measure(this, ConstraintUtils.minHeight(b), ConstraintUtils.minWidth(b), ConstraintUtils.maxHeight(b), ConstraintUtils.maxWidth(b), measureScope.toPx(this.verticalArrangement.getSpacing()), measureScope, list, new Placeable[list.size()], list.size());
    }

    /**
     * Same weight-unit calculation as maxIntrinsicHeight, using each child's minimum intrinsic
     * height at width n instead.
     */
    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        final int px = intrinsicMeasureScope.toPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        final int n5 = list.size();
        float n6 = 0.0f;
        int n7 = 0;
        int n8 = 0;
        for (int i = 0; i < n5; i++) {
            final Measurable measurable = (Measurable) list.get(i);
            final float b3 = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            final int minIntrinsicHeight = measurable.minIntrinsicHeight(n);
            if (b3 == 0.0f) {
                n8 += minIntrinsicHeight;
            } else if (b3 > 0.0f) {
                n6 += b3;
                n7 = Math.max(n7, Math.round(minIntrinsicHeight / b3));
            }
        }
        final int total = Math.round(n7 * n6) + n8;
        return (list.size() - 1) * px + total;
    }

    /**
     * Mirrors maxIntrinsicWidth but asks children for minimum widths. The height each unweighted
     * child takes is still its max intrinsic height, so both width queries split the height the
     * same way.
     */
    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final List list, final int n) {
        final int px = intrinsicMeasureScope.toPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * px, n);
        final int size = list.size();
        int math = 0;
        float n2 = 0.0f;
        for (int i = 0; i < size; i++) {
            final Measurable measurable = (Measurable) list.get(i);
            final float n3 = LayoutWeights.weight(LayoutWeights.parentData(measurable));
            if (n3 == 0.0f) {
                final int remaining = n == Integer.MAX_VALUE ? Integer.MAX_VALUE : n - min;
                final int min2 = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                min += min2;
                math = Math.max(math, measurable.minIntrinsicWidth(min2));
            } else if (n3 > 0.0f) {
                n2 += n3;
            }
        }
        final int math2;
        if (n2 == 0.0f) {
            math2 = 0;
        } else if (n == Integer.MAX_VALUE) {
            math2 = Integer.MAX_VALUE;
        } else {
            math2 = Math.round(Math.max(n - min, 0) / n2);
        }
        final int size1 = list.size();
        for (int i = 0; i < size1; i++) {
            final Measurable measurable2 = (Measurable) list.get(i);
            final float n3 = LayoutWeights.weight(LayoutWeights.parentData(measurable2));
            if (n3 > 0.0f) {
                math = Math.max(math, measurable2.minIntrinsicWidth(
                        math2 != Integer.MAX_VALUE ? Math.round(math2 * n3) : Integer.MAX_VALUE));
            }
        }
        return math;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ColumnMeasurePolicy(verticalArrangement=");
        sb.append(this.verticalArrangement);
        sb.append(", horizontalAlignment=");
        sb.append(this.horizontalAlignment);
        sb.append(')');
        return sb.toString();
    }
}
