/*
 * Emits one layout node for each entry of a list of ranged items inside a restartable Compose
 * group, and does no work when neither argument changed. For each item it creates or reuses a node
 * and writes the measure policy, composition locals, key hash and modifier into it. It then runs
 * the item's three-argument function on the slice of insets between the item's start and end.
 * After the loop it stores a restart block built from the same arguments, so the group can be
 * recomposed later.
 */
package unnamed;

import java.util.List;

public abstract class ItemRenderer {
    public static final ErrorCode EMPTY = new ErrorCode(EmptyLists.INSTANCE, EmptyLists.INSTANCE);

    public static final void renderItems(Insets insets, List list, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1794596951);
        int dirty = changed;
        // Bits 0 to 2 of changed describe insets and bits 3 to 5 describe list. When the caller
        // left a slot at 0, it is compared here: 4 or 32 means changed, and 2 or 16 means the
        // same. With both unchanged, dirty becomes 2 | 16 = 18; a changed insets puts 4 in place
        // of 2, which leaves 16 after the mask below.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(insets) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(list) ? 32 : 16;
        }
        // Skip the group when no argument changed and the composer allows skipping.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                RangeItem item = (RangeItem) list.get(index);
                ThreeArgFunction threeArgFunction = (ThreeArgFunction) item.value;
                int start = item.start;
                int end = item.end;
                ItemMeasurePolicy measurePolicy = ItemMeasurePolicy.DEFAULT;
                int keyHash = CompositionKeys.currentKeyHash(composerImpl);
                LocalsMap locals = composerImpl.currentLocals();
                Modifier2 modifier = ModifierMaterializer.materialize(composerImpl, ComposeDefaults.DEFAULT);
                NodeFactory factory = NodeOps.CONSTRUCTOR;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, NodeOps.SET_MEASURE_POLICY, measurePolicy);
                NodeUpdater.set(composerImpl, NodeOps.SET_LOCALS, locals);
                NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    InlineHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                NodeUpdater.set(composerImpl, NodeOps.SET_MODIFIER, modifier);
                threeArgFunction.invoke(insets.subSequence(start, end).text, composerImpl, 0);
                // Closes the node opened by startReusableNode, so each iteration must pair the two
                // calls or the groups that follow would nest inside this one.
                composerImpl.end(true);
            }
        }
        // The scope is null when nothing needs to restart this group; otherwise the restart block
        // lets it run again with the arguments of this call.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new ItemRendererRestart(insets, list, changed, (byte) 0);
        }
    }
}
