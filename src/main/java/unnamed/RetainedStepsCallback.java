/*
 * Acts as one of two actions chosen by constructor. Kind 0 prunes stale observations from a
 * composition; kind 1 releases retained flow steps for an activity. For kind 0, each tracked entry
 * whose stored token differs from the owner's current token is removed from the composition's
 * observations, from the derived-state bookkeeping and from the map itself. This happens only
 * while the owner still has the token and map that were captured.
 */
package unnamed;

import android.app.Activity;

import me.didit.sdk.ui.flow.RetainedSteps;
import me.didit.sdk.ui.flow.RetainedStepsKt;

public final class RetainedStepsCallback implements ActionsHolder {
    /**
     * Set by the constructor used: 0 for the observer-scope form, 1 for the activity form.
     */
    public final byte kind;

    public final Object owner;
    public final int index;
    public final Object data;

    public RetainedStepsCallback(ObserverScope owner, int index, TrackedObjectMap map) {
        this.kind = 0;
        this.owner = owner;
        this.index = index;
        this.data = map;
    }


    @Override
    public Object invoke(Object arg0) {
        switch (kind){
            case 0: {
                ObserverScope owner = (ObserverScope) this.owner;
                TrackedObjectMap map = (TrackedObjectMap) this.data;
                CompositionBase composition = (CompositionBase) arg0;
                // Skips all pruning if the owner has moved to another token or map since this
                // callback was built, or if the composition is not a CompositionImpl.
                if ((owner.currentToken == this.index) && (Intrinsics.areEqual((Object) map, (Object) owner.trackedInstances)) && composition instanceof CompositionImpl) {
                    long[] md = map.metadata;
                    int token = owner.currentToken;
                    // An array shorter than two words gives a negative lastGroup, and the scan is
                    // skipped entirely.
                    int lastGroup = md.length - 2;
                    int i;
                    long word;
                    // Walks the occupied slots of the map, eight control bytes per metadata word.
                    if (lastGroup >= 0) {
                        i = 0;
                        while (true) {
                            word = md[i];
                            // A word for which this test yields the full mask has no occupied
                            // slot, so its bytes are not scanned.
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                // For every group before the last, the shift yields 0 and
                                // slotCount is 8. At i equal to lastGroup it yields 1 and
                                // slotCount is 7. For example, with three metadata words,
                                // lastGroup is 1: group 0 scans 8 slots and group 1 scans 7.
                                int slotCount = 8 - (~(i - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; ++slot) {
                                    // A control byte below 128 marks an occupied slot, and j
                                    // indexes keys and values; for example, group 1 slot 3 gives
                                    // 11.
                                    if (((int) (word & 255)) < 128) {
                                        int j = (i << 3) + slot;
                                        Object obj = map.keys[j];
                                        // An entry is stale when the token stored with it is not
                                        // the owner's current token.
                                        boolean stale = ((map.values[j] != token ? 1 : 0) != 0) ? true : false;
                                        if (stale) {
                                            CompositionImpl impl = (CompositionImpl) composition;
                                            ScopeMap observations = impl.observations;
                                            ScopeMaps.remove(observations, obj, owner);
                                            // A derived state leaves the composition's
                                            // derived-state map only when no observation still
                                            // refers to it. It is also removed from the owner's
                                            // derived-state scopes when that map exists.
                                            if (obj instanceof DerivedState) {
                                                DerivedState state = (DerivedState) obj;
                                                if (!observations.contains(state)) {
                                                    ScopeMaps.removeKey(impl.derivedStates, state);
                                                }

                                                ScopeMap derivedScopes = owner.derivedStateScopes;
                                                if (derivedScopes != null) {
                                                    derivedScopes.remove(obj);
                                                }
                                            }
                                        }

                                        if (stale) {
                                            map.removeValueAt(j);
                                        }
                                    }

                                    // Shifting brings the next slot's control byte into the low
                                    // eight bits.
                                    word >>= 8;
                                }

                                // Only the last group has a partial count, so the scan ends there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }

                            if (i == lastGroup) {
                                break;
                            }

                            ++i;
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            default:
                // Kind 1 delegates to releaseOnDispose with the captured activity, steps and
                // index.
                return RetainedStepsKt.releaseOnDispose((Activity) this.owner, (RetainedSteps) this.data, this.index, (DisposableEffectScope) arg0);

        }
    }

    public RetainedStepsCallback(Activity owner, RetainedSteps data, int index) {
        this.kind = 1;
        this.owner = owner;
        this.data = data;
        this.index = index;
    }
}
