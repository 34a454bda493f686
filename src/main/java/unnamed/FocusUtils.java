/*
 * Helpers for view focus search and index checks. collectFocusables walks a view tree depth first
 * and appends focusable views in an order derived from their on-screen rectangles, using pooled
 * rects and comparators held statically in SortState. findNextFocus searches outward from a view
 * through its ancestors for the first view that a chosen predicate accepts, and hands each subtree
 * scan to findFocusedChild. The check methods throw IndexOutOfBoundsException with formatted
 * messages for bad element or range indexes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public abstract class FocusUtils {

    /**
     * A view counts as focusable when it is VISIBLE (0), focusable, enabled and has nonzero width
     * and height; if z is set it must also be focusable in touch mode. FOCUS_BEFORE_DESCENDANTS
     * adds the group before its children, FOCUS_BLOCK_DESCENDANTS skips the children, and any
     * other setting adds the group only when none of its descendants was added.
     */
    public static final void collectFocusables(View view, ArrayList list, boolean z) {
        boolean z3;
        if (view.getVisibility() == 0 && view.isFocusable() && view.isEnabled() && view.getWidth() > 0
                && view.getHeight() > 0 && (!z || view.isFocusableInTouchMode())) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (view instanceof ViewGroup) {
            // Remembers the list size so the group can tell afterwards whether any descendant was
            // added.
            int size = list.size();
            ViewGroup viewGroup = (ViewGroup) view;
            boolean z2 = viewGroup.getDescendantFocusability() == ViewGroup.FOCUS_BEFORE_DESCENDANTS;
            if (z3 && z2) {
                list.add(view);
            }
            if (viewGroup.getDescendantFocusability() != ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
                int childCount = viewGroup.getChildCount();
                View[] viewArr = new View[childCount];
                for (int i2 = 0; i2 < childCount; i2++) {
                    viewArr[i2] = viewGroup.getChildAt(i2);
                }
                boolean rtl = viewGroup.getLayoutDirection() == 1;
                RectComparator rectComparator = SortState.verticalComparator;
                RectList rectList = SortState.rectPool;
                RectMap rectMap = SortState.rectMap;
                // Sorting needs at least two children; single children keep their place and skip
                // the pooled state entirely.
                if (childCount >= 2) {
                    // Grows the shared rect pool to hold at least one rect per child; when the
                    // pool is already big enough, missing is zero or negative and nothing is
                    // added.
                    int missing = childCount - rectList.count;
                    for (int i = 0; i < missing; i++) {
                        rectList.add(new Rect());
                    }
                    for (int i = 0; i < childCount; i++) {
                        View view1 = viewArr[i];
                        Rect rect = (Rect) rectList.get(SortState.rectIndex++);
                        view1.getDrawingRect(rect);
                        // Puts every child's rect into the group's coordinate space so siblings
                        // can be compared directly.
                        viewGroup.offsetDescendantRectToMyCoords(view1, rect);
                        rectMap.putChild(view1, rect);
                    }
                    RectComparator rectComparator2 = SortState.horizontalComparator;
                    rectComparator2.getClass();
                    if (childCount > 1) {
                        Arrays.sort(viewArr, rectComparator2);
                    }
                    Rect rect2 = (Rect) rectMap.get(viewArr[0]);
                    Objects.requireNonNull(rect2);
                    int i7 = rect2.bottom;
                    // Layout direction 1 is right-to-left, which sets SortState.direction to -1
                    // before the per-row sorts.
                    SortState.direction = rtl ? -1 : 1;
                    // Children whose rects overlap vertically form a row; each row is sorted again.
                    int rowStart = 0;
                    for (int i = 0; i < childCount; i++) {
                        Rect rect = (Rect) rectMap.get(viewArr[i]);
                        Objects.requireNonNull(rect);
                        // A child whose top is at or below the running bottom starts a new row.
                        // Example: after the first sort, rects A [0,50], B [10,40], C [60,90] give
                        // row A, B (C's top 60 ≥ 50), then C alone, so only A, B is sorted again.
                        if (rect.top >= i7) {
                            if (i - rowStart > 1) {
                                ArraySorter.sortRange(viewArr, rectComparator, rowStart, i);
                            }
                            i7 = rect.bottom;
                            rowStart = i;
                        } else {
                            i7 = Math.max(i7, rect.bottom);
                        }
                    }
                    if (childCount - rowStart > 1) {
                        ArraySorter.sortRange(viewArr, rectComparator, rowStart, childCount);
                    }
                    // The pool index and map are reset before recursing into children, so nested
                    // calls reuse the same shared rects from the start without clashing.
                    SortState.rectIndex = 0;
                    rectMap.clear();
                }
                for (int i = 0; i < childCount; i++) {
                    collectFocusables(viewArr[i], list, z);
                }
            }
            if (z3 && !z2 && size == list.size()) {
                list.add(view);
            }
        } else if (z3) {
            list.add(view);
        }
    }

    /**
     * Mode 1 needs the view to have an id and builds a ViewPredicate from view2 and view; mode 2
     * needs a next-focus-forward id and builds an IdPredicate from it. Any other mode, or a
     * missing id (-1), returns null. The search then widens one ancestor at a time and stops at
     * view2 or at a parent that is not a View.
     */
    public static final View findNextFocus(View view, View view2, int i) {
        final int nextFocusForwardId;
        ActionsHolder focusableView;
        if (i != 1) {
            if (i != 2 || (nextFocusForwardId = view.getNextFocusForwardId()) == -1) {
                return null;
            }
            focusableView = new IdPredicate(nextFocusForwardId, (byte) 4);
        } else if (view.getId() != -1) {
            focusableView = new ViewPredicate(view2, view, (byte) 20);
        } else {
            return null;
        }
        View focusableView2 = null;
        while (true) {
            final View focusedChild = findFocusedChild(view, focusableView, focusableView2);
            if (focusedChild != null) {
                return focusedChild;
            }
            if (view == view2) {
                return null;
            }
            final ViewParent parent = view.getParent();
            if (parent == null || !(parent instanceof View)) {
                return null;
            }
            // The subtree just searched is passed as the skip view, so each ancestor's scan does
            // not revisit it.
            focusableView2 = view;
            view = (View) parent;
        }
    }

    /**
     * Pre-order depth-first search that returns the first view the predicate accepts, testing a
     * view before its children and children in index order. The view2 subtree is skipped at every
     * level.
     */
    public static final View findFocusedChild(final View view, final ActionsHolder actionsHolder, final View view2) {
        if ((Boolean) actionsHolder.invoke(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                final View child = viewGroup.getChildAt(i);
                if (child != view2) {
                    final View focusedChild = findFocusedChild(child, actionsHolder, view2);
                    if (focusedChild != null) {
                        return focusedChild;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Passes when 0 ≤ n < n2. Otherwise a negative index is reported first; a negative size goes
     * to EnterManuallyClick.fail instead of producing a message. Example: n = 5, n2 = 3 throws
     * with "index (5) must be less than size (3)".
     */
    public static void checkElementIndex(final int n, final int n2) {
        if (n >= 0 && n < n2) {
            return;
        }
        String s;
        if (n < 0) {
            s = MessageFormatter.format("%s (%s) must not be negative", "index", n);
        } else {
            if (n2 < 0) {
                EnterManuallyClick.fail(ToStringFormatter.format(n2, "negative size: "));
                return;
            }
            s = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", n, n2);
        }
        throw new IndexOutOfBoundsException(s);
    }

    /**
     * Passes when 0 ≤ n ≤ n2 ≤ n3. The start is checked first, then the end, and only when both
     * are in range is their order reported. Example: 2, 1, 5 reports an end index of 1 being less
     * than a start index of 2.
     */
    public static void checkPositionIndexes(final int n, final int n2, final int n3) {
        if (n >= 0 && n2 >= n && n2 <= n3) {
            return;
        }
        String badPositionMessage;
        if (n >= 0 && n <= n3) {
            if (n2 >= 0 && n2 <= n3) {
                badPositionMessage = MessageFormatter.format("end index (%s) must not be less than start index (%s)", n2, n);
            } else {
                badPositionMessage = badPositionMessage(n2, n3, "end index");
            }
        } else {
            badPositionMessage = badPositionMessage(n, n3, "start index");
        }
        throw new IndexOutOfBoundsException(badPositionMessage);
    }

    /**
     * Chooses the message for a single out-of-range position: negative first, then too large; a
     * negative size is handed to EnterManuallyClick.fail and null is returned.
     */
    public static String badPositionMessage(final int n, final int n2, final String str) {
        if (n < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", str, n);
        }
        if (n2 >= 0) {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", str, n, n2);
        }
        EnterManuallyClick.fail(ToStringFormatter.format(n2, "negative size: "));
        return null;
    }
}
