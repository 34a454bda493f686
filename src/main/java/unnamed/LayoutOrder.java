/*
 * Produces a traversal order for a tree of view nodes. collectNodes walks the tree depth first and
 * keeps nodes that pass both filters. For each node flagged as a group, it orders that node's
 * children with a recursive orderNodes call and files the result under the node's id instead of
 * descending further. orderNodes then gathers the kept nodes into rows of vertically overlapping
 * bounds and sorts the rows top to bottom and each row by a direction-specific comparator. It
 * applies DEFAULT_SORT_KEY over the flattened list and finally splices each group's stored
 * children in beside the group node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class LayoutOrder {
   public static final NodeSelector DEFAULT_SORT_KEY;
   public static final Comparator[] COMPARATORS;

   public static final ArrayList orderNodes(ViewNode modifier, NodeFilter depth,
         NodeFilter resultPath, List actionList) {
      IdListMap map = IdListMaps.EMPTY;
      // Maps a group node's id to its already ordered children; collectNodes fills it and the
      // splice loop reads it.
      IdListMap list = new IdListMap();
      ArrayList list2 = new ArrayList();
      int n = actionList.size();

      int i;
      for (i = 0; i < n; ++i) {
         collectNodes((ViewNode)actionList.get(i), list2, depth, resultPath, list);
      }

      // i is 1 for right-to-left and 0 otherwise, so COMPARATORS[i ^ 1] takes index 0 (BOUNDS_RTL)
      // for RTL and index 1 (BOUNDS_LTR) for LTR.
      i = modifier.layoutInfo.layoutDirection == LayoutDirection.Rtl ? 1 : 0;
      // Each entry pairs a row's shared vertical band with the nodes in that row.
      List list3 = (List)(new ArrayList(list2.size() / 2));
      int lastIndex = list2.size() - 1;
      if (0 <= lastIndex) {
         int index = 0;

         while (true) {
            ViewNode node = (ViewNode)list2.get(index);
            boolean add = false;
            if (index != 0) {
               float lastTop = node.getBounds().top;
               float lastBottom = node.getBounds().bottom;
               // True for a node with zero or negative height; such a node never joins an existing
               // row and always starts its own.
               boolean isInBoundsVertical = lastTop >= lastBottom;

               // merge the node into the first row whose vertical range overlaps it
               for (int i2 = 0; i2 <= list3.size() - 1; ++i2) {
                  ValuePair pair = (ValuePair)list3.get(i2);
                  Rect bounds = (Rect)pair.first;
                  float top = bounds.top;
                  float bottom = bounds.bottom;
                  boolean isInBoundsVertical2 = top >= bottom;
                  // Overlap is strict: a node spanning 10 to 30 joins a row spanning 20 to 50 and
                  // narrows the row's band to 20 to 30, while one spanning 50 to 70 only touches
                  // the row and does not join.
                  if (!isInBoundsVertical && !isInBoundsVertical2 && Math.max(lastTop, top) < Math.min(lastBottom, bottom)) {
                     // The row keeps its own left edge (floored at 0) and right edge; only its
                     // vertical band shrinks to the intersection.
                     list3.set(i2, new ValuePair(new Rect(Math.max(bounds.left, 0.0F), Math.max(bounds.top, lastTop), Math.min(bounds.right, Float.POSITIVE_INFINITY), Math.min(bounds.bottom, lastBottom)), ((ValuePair)list3.get(i2)).second));
                     ((List)((ValuePair)list3.get(i2)).second).add(node);
                     add = true;
                     break;
                  }
               }
            }

            if (!add) {
               Rect add2 = node.getBounds();
               list3.add(new ValuePair(add2, ListBuilders.mutableListOf(new ViewNode[]{node})));
            }

            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }

      Sorting.sortWith(list3, OrderingComparator.PAIR_VERTICAL);
      list2 = new ArrayList();
      Comparator comparator = COMPARATORS[i ^ 1];
      int rowCount = list3.size();

      for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
         ValuePair row = (ValuePair) list3.get(rowIndex);
         Sorting.sortWith((List)row.second, comparator);
         list2.addAll((Collection)row.second);
      }

      // The last sort runs over the whole flattened list after rows were laid out, keyed by
      // DEFAULT_SORT_KEY.
      Sorting.sortWith(list2, new SelectorComparator(DEFAULT_SORT_KEY, (byte) 3));
      int a = 0;

      // replace grouped nodes by their own ordered children
      while (a <= list2.size() - 1) {
         List list5 = (List)list.get(((ViewNode)list2.get(a)).id);
         if (list5 != null) {
            // A group node that fails the resultPath filter is replaced by its children, and one
            // that passes stays with its children after it; for example, [A, G, B] with G passing
            // and children [c1, c2] becomes [A, G, c1, c2, B].
            if (!(Boolean)resultPath.invoke(list2.get(a))) {
               list2.remove(a);
            } else {
               ++a;
            }

            list2.addAll(a, list5);
            // Stepping past the inserted children keeps them from being expanded again; nested
            // groups were already expanded by the recursive orderNodes call.
            a += list5.size();
            continue;
         }
         ++a;
      }

      return list2;
   }

   /**
    * orderNodes passes its resultPath filter in as list; a node is kept when depth accepts it and
    * it is either a group or accepted by list.
    */
   public static final void collectNodes(ViewNode modifier, ArrayList resultPath, NodeFilter depth, NodeFilter list, IdListMap map) {
        NodeProperties config = modifier.properties; Object key = ListNodeKeys.GROUP;

        Object m = config.values.get(key);
        // A node without the GROUP property counts as not a group.
        Object bool = m == null ? Boolean.FALSE : m;
        boolean flag = (Boolean) bool;

        if (flag || (Boolean) list.invoke((Object) modifier)) if ((Boolean) depth.invoke((Object) modifier)) resultPath.add((Object) modifier);

        if (flag) {
                // A group's children are ordered on their own, using this node's layout direction,
                // and the walk does not descend into them here.
                int i = modifier.id; List children = ViewNode.getChildren(7, modifier); List ordered = orderNodes(modifier, depth, list, children);
                map.put(i, ordered); return;
        }

        List list2 = ViewNode.getChildren(7, modifier); int size = list2.size();
        int i = 0; while (i < size) {
                              Object item = list2.get(i++); ViewNode layoutNode = (ViewNode) item;
                              collectNodes(layoutNode, resultPath, depth, list, map);
        }
    }

   static {
        // Index 0 holds BOUNDS_RTL and index 1 BOUNDS_LTR. Each is wrapped twice, first
        // around the enum, then once more with mode 2.
        OrderingComparator[] enums = new OrderingComparator[]{OrderingComparator.BOUNDS_RTL, OrderingComparator.BOUNDS_LTR};
        Comparator[] results = new Comparator[enums.length];
        int index = 0;

        int i;
        for (i = enums.length; index < i; ++index) {
            results[index] = new ChainedComparator(enums[index]);
        }

        i = 0;

        for (int count = results.length; i < count; ++i) {
            results[i] = new ChainedComparator(results[i], (byte) 2);
        }

        // orderNodes picks from this array by layout direction, so the entries must stay RTL first
        // and LTR second.
        COMPARATORS = results;
        DEFAULT_SORT_KEY = NodeSelector.DEFAULT;
    }
}
