/*
 * Supports focus moves that must reach items not yet laid out, and guards reflective checks.
 * findBeyondBoundsFocus finds the nearest FocusTarget above the source. Unless that ancestor reads
 * the same beyond-bounds handler, it grows a pinned index interval one item at a time in the
 * search direction, remeasuring and calling postAction after each step until a non-null result
 * appears or content runs out. checkReflection turns a false check, or a missing class or method,
 * into a logged false.
 */
package unnamed;

import android.util.Log;

public abstract class FocusSearch {
    public static final Object findBeyondBoundsFocus(FocusNode sourceModifier, int direction, ActionsHolder postAction) {
        if (!sourceModifier.node.isAttached) {
            Preconditions.fail("visitAncestors called on an unattached node");
        }
        // Starting at the parent keeps the source itself out of the ancestor search.
        ModifierNode focusNode = sourceModifier.node.parent;
        TreeNode currentParent = NodeLookup.requireLayoutNode(sourceModifier);
        ModifierNode found;

        // Walk up the ancestors looking for the nearest focus target.
        loop:
        while (true) {
            if (currentParent == null) {
                found = null;
                break;
            }
            // A layout node's chain is scanned only when its head's aggregate kind set has bit
            // 1024; otherwise the walk moves straight to the parent layout node.
            if ((((ModifierNode) currentParent.nodes.head).aggregateChildKindSet & 1024) != 0) {
                while (focusNode != null) {
                    if ((focusNode.kindSet & 1024) != 0) {
                        ModifierNode childNode = focusNode;
                        GrowableVector pendingNodes = null;
                        while (childNode != null) {
                            if (childNode instanceof FocusNode) {
                                found = childNode;
                                break loop;
                            }
                            // A delegating node is opened through its delegate chain: a single
                            // matching delegate is descended into directly, while two or more,
                            // first match included, go onto pendingNodes, which is created with
                            // room for 16 when first needed.
                            if ((childNode.kindSet & 1024) != 0 && (childNode instanceof DelegatingUiNode)) {
                                ModifierNode nestedChild = ((DelegatingUiNode) childNode).delegate;
                                int childCount = 0;
                                while (nestedChild != null) {
                                    if ((nestedChild.kindSet & 1024) != 0) {
                                        childCount++;
                                        if (childCount == 1) {
                                            childNode = nestedChild;
                                        } else {
                                            if (pendingNodes == null) {
                                                pendingNodes = new GrowableVector(new ModifierNode[16]);
                                            }
                                            if (childNode != null) {
                                                pendingNodes.add(childNode);
                                                childNode = null;
                                            }
                                            pendingNodes.add(nestedChild);
                                        }
                                    }
                                    nestedChild = nestedChild.child;
                                }
                                if (childCount == 1) {
                                    continue;
                                }
                            }
                            // With no single delegate to descend into, the next candidate comes
                            // from pendingNodes, and the walk below this focusNode ends when
                            // childNode is null.
                            childNode = NodeLookup.pop(pendingNodes);
                        }
                    }
                    focusNode = focusNode.parent;
                }
            }
            // The scan of a parent layout node starts at the tail of its chain; past the root
            // currentParent is null, so found becomes null.
            currentParent = currentParent.getParent();
            NodeChainList layoutNode = currentParent != null ? currentParent.nodes : null;
            focusNode = layoutNode != null ? (TailNode) layoutNode.tail : null;
        }
        FocusNode beyondBoundsModifier = (FocusNode) found;

        if (beyondBoundsModifier != null) {
            // If the nearest focus ancestor reads the same beyond-bounds handler as the source,
            // nothing is laid out and null is returned.
            if (BitmapIdentityChecker.areEqual((BeyondBoundsHandler) beyondBoundsModifier.readLocal(BeyondBoundsLocals.LAYOUT), (BeyondBoundsHandler) sourceModifier.readLocal(BeyondBoundsLocals.LAYOUT))) {
                return null;
            }
        }

        BeyondBoundsHandler beyondBoundsLayout = (BeyondBoundsHandler) sourceModifier.readLocal(BeyondBoundsLocals.LAYOUT);
        if (beyondBoundsLayout != null) {
            // Directions 3 to 6 map to themselves while 1 and 2 swap; any other value fails and
            // returns null.
            int beyondBoundsDirection;
            if (direction == 5) {
                beyondBoundsDirection = 5;
            } else if (direction == 6) {
                beyondBoundsDirection = 6;
            } else if (direction == 3) {
                beyondBoundsDirection = 3;
            } else if (direction == 4) {
                beyondBoundsDirection = 4;
            } else if (direction == 1) {
                beyondBoundsDirection = 2;
            } else if (direction == 2) {
                beyondBoundsDirection = 1;
            } else {
                Preconditions.fail("Unsupported direction for beyond bounds layout");
                return null;
            }

            BeyondBoundsInfo layoutExecutor = beyondBoundsLayout.info;
            BeyondBoundsState focusCoordinator = beyondBoundsLayout.state;

            // With no items or none visible, postAction runs once with the empty scope and its
            // result is returned.
            if (focusCoordinator.itemCount() <= 0 || !focusCoordinator.hasVisibleItems()) {
                return postAction.invoke(BeyondBoundsHandler.EMPTY_SCOPE);
            }

            // Forward searches start at the last placed index and others at the first; a forward
            // search whose last placed item is 7 starts from [7, 7].
            int nextIndex;
            if (beyondBoundsLayout.isForward(beyondBoundsDirection)) {
                nextIndex = focusCoordinator.lastPlacedIndex();
            } else {
                nextIndex = focusCoordinator.firstPlacedIndex();
            }

            // The interval stays in the executor's item list for the whole search, and itemRange
            // lets the callback scope see the current interval.
            ValueRef itemRange = new ValueRef();
            layoutExecutor.getClass();
            GrowableVector itemList = (GrowableVector) layoutExecutor.items;
            IndexInterval initialRange = new IndexInterval(nextIndex, nextIndex);
            itemList.add(initialRange);
            itemRange.element = initialRange;

            Object result = null;
            while (result == null && beyondBoundsLayout.hasMoreContent((IndexInterval) itemRange.element, beyondBoundsDirection)) {
                IndexInterval currentRange = (IndexInterval) itemRange.element;
                int linkedStart = currentRange.start;
                int linkedEnd = currentRange.end;

                if (beyondBoundsLayout.isForward(beyondBoundsDirection)) {
                    linkedEnd++;
                } else {
                    linkedStart--;
                }

                // Adding the wider interval before removing the old one keeps their shared items
                // listed throughout; forward from [7, 7] gives [7, 8], backward gives [6, 7].
                IndexInterval nextRange = new IndexInterval(linkedStart, linkedEnd);
                itemList.add(nextRange);
                itemList.remove((IndexInterval) itemRange.element);
                itemRange.element = nextRange;

                focusCoordinator.remeasure();

                result = postAction.invoke(new BeyondBoundsCallbackScope(beyondBoundsLayout, itemRange, beyondBoundsDirection));
            }

            // The last interval is removed and one more remeasure runs, whether or not a result
            // was found.
            itemList.remove((IndexInterval) itemRange.element);
            focusCoordinator.remeasure();
            return result;
        }
        return null;
    }

    public static final boolean checkReflection(String error, ActionCallback getter) {
        try {
            // Lets the compiler accept the catch clauses below.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            // The getter must yield a Boolean; a false result is logged with the given message,
            // and exceptions other than the two caught types propagate.
            boolean result = ((Boolean) getter.invoke()).booleanValue();
            if (!result) {
                Log.e("ReflectionGuard", error);
            }
            return result;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(error));
            return false;
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(error));
            return false;
        }
    }
}
