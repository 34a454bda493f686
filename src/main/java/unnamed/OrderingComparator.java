/*
 * Orders values in one of sixteen branches chosen by the variant byte fixed at construction.
 * compare casts both arguments to the type that branch expects, so an instance must only be used
 * on matching values or it throws ClassCastException. The branches cover focus entries by tree
 * position, semantic bounds left to right or right to left, tree nodes by depth, rectangle pairs,
 * positioned items, text pairs, size areas, option groups by best rank, scope URIs, timed entries
 * and map entries by key.
 */
package unnamed;

import android.util.Size;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class OrderingComparator implements Comparator {
    /**
     * Only seven variants have constants here; variants 5 to 11, 14 and any other byte need a
     * direct call to the public constructor.
     */
    public static final OrderingComparator FOCUS_ORDER = new OrderingComparator((byte)0);
    public static final OrderingComparator BOUNDS_LTR = new OrderingComparator((byte)1);
    public static final OrderingComparator DEPTH_DESCENDING = new OrderingComparator((byte)2);
    public static final OrderingComparator BOUNDS_RTL = new OrderingComparator((byte)3);
    public static final OrderingComparator PAIR_VERTICAL = new OrderingComparator((byte)4);
    public static final OrderingComparator SCOPE_URI = new OrderingComparator((byte)12);
    public static final OrderingComparator KEY_THEN_TIME = new OrderingComparator((byte)13);
    public final byte variant;

    public OrderingComparator(byte variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object left, Object right) {
        byte variant = this.variant;
        int result = 0;
        switch (variant) {
            case 0: {
                FocusEntry first = (FocusEntry) left;
                FocusEntry second = (FocusEntry) right;
                // Eligible entries sort before ineligible ones, and two ineligible entries compare
                // equal. For example, an eligible first and an ineligible second return -1.
                if (FocusChecks.isEligible(first) && FocusChecks.isEligible(second)) {
                    TreeNode firstNode = NodeLookup.nodeOf(first);
                    TreeNode secondNode = NodeLookup.nodeOf(second);
                    // Two entries on the same node skip the path walk and return 0.
                    if (firstNode != secondNode) {
                        // Collect each ancestor chain with the root first, then compare at the first divergence
                        Object[] firstPath = new TreeNode[16];
                        int firstSize = 0;
                        // Each step shifts the filled part one slot right and writes the node at
                        // index 0. After the walk, index 0 holds the topmost ancestor and the node
                        // itself is last. For example, node C under B under A yields [A, B, C].
                        for (; firstNode != null; firstNode = firstNode.parent()) {
                            int needed = firstSize + 1;
                            if (firstPath.length < needed) {
                                int length = firstPath.length;
                                // When the array is full, it grows to twice its length or to
                                // exactly the needed size, whichever is larger. The seventeenth
                                // ancestor turns 16 slots into 32.
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(firstPath, 0, grown, 0, length);
                                firstPath = grown;
                            }
                            if (firstSize != 0) {
                                System.arraycopy(firstPath, 0, firstPath, 1, firstSize);
                            }
                            firstPath[0] = firstNode;
                            firstSize++;
                        }
                        // The same walk for the second entry builds its own top-first path.
                        Object[] secondPath = new TreeNode[16];
                        int secondSize = 0;
                        for (; secondNode != null; secondNode = secondNode.parent()) {
                            int needed = secondSize + 1;
                            if (secondPath.length < needed) {
                                int length = secondPath.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(secondPath, 0, grown, 0, length);
                                secondPath = grown;
                            }
                            if (secondSize != 0) {
                                System.arraycopy(secondPath, 0, secondPath, 1, secondSize);
                            }
                            secondPath[0] = secondNode;
                            secondSize++;
                        }
                        // last is the final index both paths share. If either path is empty, last
                        // is negative and no element is compared.
                        int last = Math.min(firstSize - 1, secondSize - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                // The first index where the paths differ picks the two ancestors
                                // to rank by placeOrder. For example, [R, A] and [R, B] with A at
                                // 2 and B at 5 differ at index 1 and give a negative result, so A
                                // comes first.
                                if (!ValueChecks.areEqual(firstPath[index], secondPath[index])) {
                                    return ValueChecks.compare(((TreeNode) firstPath[index]).placeOrder(), ((TreeNode) secondPath[index]).placeOrder());
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // This is reached when the paths agree over their whole shared length, as
                        // when one node is an ancestor of the other, or when a path is empty. If
                        // this call returns, the result stays 0.
                        ay3.m("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else if (FocusChecks.isEligible(first)) {
                    result = -1;
                } else if (FocusChecks.isEligible(second)) {
                    result = 1;
                }
                return result;
            }
            // Sorts ascending by left edge, then by top, bottom and right, using Float.compare.
            // For example, equal lefts of 10 with tops 5 and 8 return a negative result.
            case 1: {
                Rect first = ((SemanticsEntry) left).bounds();
                Rect second = ((SemanticsEntry) right).bounds();
                int compare = Float.compare(first.left, second.left);
                if (compare == 0) {
                    compare = Float.compare(first.top, second.top);
                    if (compare == 0) {
                        compare = Float.compare(first.bottom, second.bottom);
                        if (compare == 0) {
                            compare = Float.compare(first.right, second.right);
                        }
                    }
                }
                return compare;
            }
            // The depths are passed in swapped order, so a node at depth 3 sorts before one at
            // depth 1. Equal depths are ordered by hashCode().
            case 2: {
                TreeNode first = (TreeNode) left;
                TreeNode second = (TreeNode) right;
                int compare = ValueChecks.compare(second.depth, first.depth);
                return compare == 0 ? ValueChecks.compare(first.hashCode(), second.hashCode()) : compare;
            }
            // This is the right-to-left mirror of variant 1: a larger right edge comes first, then
            // top and bottom ascending, then a larger left edge first.
            case 3: {
                Rect first = ((SemanticsEntry) left).bounds();
                Rect second = ((SemanticsEntry) right).bounds();
                int compare = Float.compare(second.right, first.right);
                if (compare == 0) {
                    compare = Float.compare(first.top, second.top);
                    if (compare == 0) {
                        compare = Float.compare(first.bottom, second.bottom);
                        if (compare == 0) {
                            compare = Float.compare(second.left, first.left);
                        }
                    }
                }
                return compare;
            }
            // Each pair's first element must be a Rect. Pairs are sorted by that Rect's top, then
            // by its bottom.
            case 4: {
                ValuePair first = (ValuePair) left;
                ValuePair second = (ValuePair) right;
                int compare = Float.compare(((Rect) first.first).top, ((Rect) second.first).top);
                return compare == 0 ? Float.compare(((Rect) first.first).bottom, ((Rect) second.first).bottom) : compare;
            }
            // Variants 5 and 6 are identical: both sort ascending by position, boxed through
            // Integer.valueOf.
            case 5:
                return Integer.valueOf(((PositionedItem) left).position).compareTo(((PositionedItem) right).position);
            case 6:
                return Integer.valueOf(((PositionedItem) left).position).compareTo(((PositionedItem) right).position);
            // Orders pairs by their String first element through TextOrder.compare.
            case 7:
                return TextOrder.compare((String) ((ValuePair) left).first, (String) ((ValuePair) right).first);
            case 8: {
                TreeNode first = (TreeNode) left;
                TreeNode second = (TreeNode) right;
                // Shallower nodes come first, the reverse of variant 2, with the same hashCode
                // tie-break.
                int compare = ValueChecks.compare(first.depth, second.depth);
                return compare == 0 ? ValueChecks.compare(first.hashCode(), second.hashCode()) : compare;
            }
            case 9: {
                Size size = (Size) left;
                // The area is computed as a long, so large sizes do not overflow int. For example,
                // 1920×1080 gives 2073600, which sorts after 1280×720 at 921600.
                Comparable area = (long) size.getWidth() * size.getHeight();
                Size otherSize = (Size) right;
                return area.compareTo((long) otherSize.getWidth() * otherSize.getHeight());
            }
            case 10: {
                // Highest kind rank of each group, then compare the two
                Iterator iterator = ((OptionGroup) left).options.iterator();
                if (iterator.hasNext()) {
                    // The indexOf position serves as the rank, and compareTo(rank) < 0 keeps the
                    // larger one, so ranks 0, 3 and 1 leave 3. The two group maxima then compare
                    // ascending; for example, 3 against 2 is positive, so the left group sorts
                    // after.
                    Integer firstBest = OptionRanks.kindOrder.indexOf(((OptionSpec) iterator.next()).kind);
                    while (iterator.hasNext()) {
                        Integer rank = OptionRanks.kindOrder.indexOf(((OptionSpec) iterator.next()).kind);
                        if (((Comparable) firstBest).compareTo((Object) rank) < 0) {
                            firstBest = rank;
                        }
                    }
                    Iterator otherIterator = ((OptionGroup) right).options.iterator();
                    if (otherIterator.hasNext()) {
                        Integer secondBest = OptionRanks.kindOrder.indexOf(((OptionSpec) otherIterator.next()).kind);
                        while (otherIterator.hasNext()) {
                            Integer rank = OptionRanks.kindOrder.indexOf(((OptionSpec) otherIterator.next()).kind);
                            if (((Comparable) secondBest).compareTo((Object) rank) < 0) {
                                secondBest = rank;
                            }
                        }
                        return ((Comparable) firstBest).compareTo((Object) secondBest);
                    }
                }
                // This is reached when either group has no options. If Failures.noElement returns,
                // the result is 0.
                Failures.noElement();
                return result;
            }
            case 11: {
                // Highest level rank of each group, then compare the two
                Iterator iterator = ((OptionGroup) left).options.iterator();
                if (iterator.hasNext()) {
                    // Same scheme as variant 10, except each level is wrapped in a new OptionLevel
                    // and looked up in OptionRanks.levelOrder.
                    Integer firstBest = OptionRanks.levelOrder.indexOf(new OptionLevel(((OptionSpec) iterator.next()).level));
                    while (iterator.hasNext()) {
                        Integer rank = OptionRanks.levelOrder.indexOf(new OptionLevel(((OptionSpec) iterator.next()).level));
                        if (((Comparable) firstBest).compareTo((Object) rank) < 0) {
                            firstBest = rank;
                        }
                    }
                    Iterator otherIterator = ((OptionGroup) right).options.iterator();
                    if (otherIterator.hasNext()) {
                        Integer secondBest = OptionRanks.levelOrder.indexOf(new OptionLevel(((OptionSpec) otherIterator.next()).level));
                        while (otherIterator.hasNext()) {
                            Integer rank = OptionRanks.levelOrder.indexOf(new OptionLevel(((OptionSpec) otherIterator.next()).level));
                            if (((Comparable) secondBest).compareTo((Object) rank) < 0) {
                                secondBest = rank;
                            }
                        }
                        return ((Comparable) firstBest).compareTo((Object) secondBest);
                    }
                }
                // As in variant 10, an empty group on either side ends here, with 0 if the call
                // returns.
                Failures.noElement();
                return result;
            }
            // Variants 12 and 14 both order scopes by the string from getScopeUri.
            case 12: {
                Scope scope = (Scope) right;
                return ((Scope) left).getScopeUri().compareTo(scope.getScopeUri());
            }
            case 13: {
                TimedEntry other = (TimedEntry) right;
                TimedEntry entry = (TimedEntry) left;
                // Compares by key when the keys are not equal, otherwise by time(). For example,
                // the same key with times 100 and 50 gives a positive result.
                return !entry.key.equals(other.key) ? entry.key.compareTo(other.key) : Long.compare(entry.time(), other.time());
            }
            case 14: {
                Scope scope = (Scope) left;
                Scope otherScope = (Scope) right;
                return scope.getScopeUri().compareTo(otherScope.getScopeUri());
            }
            // Any byte outside 0 to 14 lands here and orders map entries by their keys, which must
            // be Comparable. requireNonNull rejects null entries, and getClass() throws
            // NullPointerException for a null key before compareTo runs.
            default: {
                Map.Entry entry = (Map.Entry) left;
                Map.Entry otherEntry = (Map.Entry) right;
                Objects.requireNonNull(entry);
                Objects.requireNonNull(otherEntry);
                Comparable key = (Comparable) entry.getKey();
                Comparable otherKey = (Comparable) otherEntry.getKey();
                key.getClass();
                otherKey.getClass();
                return key.compareTo(otherKey);
            }
        }
    }
}
