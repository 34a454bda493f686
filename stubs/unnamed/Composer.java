// Stands for androidx.compose.runtime.Composer, with the members its callers name descriptively.
package unnamed;

public abstract class Composer extends qo0 {
    /** Composer.inserting, kept current after every group call. */
    public boolean inserting;

    /** consume of a local held under a renamed name. */
    public final Object consume(CompositionLocalHolder local) {
        return consume(local.real);
    }

    public final boolean isSkipping() {
        return getSkipping();
    }

    public final boolean skipping() {
        return getSkipping();
    }

    public final void end(boolean isNode) {
        p(isNode);
    }

    public final void endGroup(boolean isNode) {
        p(isNode);
    }

    public final void startGroup(int key) {
        startReplaceGroup(key);
    }

    public final void startNamedGroup(int key) {
        startReplaceGroup(key);
    }

    public final boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final boolean changedFloat(float value) {
        return changed(value);
    }

    public final boolean changedLong(long value) {
        return changed(value);
    }

    public final boolean changedValue(Object value) {
        return changed(value);
    }

    public final boolean changedNullable(Object value) {
        return changed(value);
    }

    public final void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final boolean isDefaultsInvalid() {
        return getDefaultsInvalid();
    }

    public final LocalMapWrapper currentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public final LocalMapWrapper getCurrentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public final LocalMapWrapper currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public final LocalMapWrapper currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public final LocalMapWrapper currentCompositionLocalScope() {
        return getCurrentCompositionLocalMap();
    }

    public final int getCurrentCompositeKeyHash() {
        return getCompoundKeyHash();
    }

    /**
     * Here endReplaceableGroup takes isNode and goes through p, which ComposerWrapper turns into
     * endNode for true and endReplaceGroup for false, unlike the public endReplaceableGroup, which
     * takes nothing and only ends a group.
     */
    public final void endReplaceableGroup(boolean isNode) {
        p(isNode);
    }

    /** startReusableNode, under the name KeyPersonCard calls it by. */
    public final void prepareNode() {
        startReusableNode();
    }
}
