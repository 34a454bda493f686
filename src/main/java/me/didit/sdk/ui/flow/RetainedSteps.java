/*
 * ViewModel that keeps Retained instances under int keys so they outlive recomposition; obtain
 * creates one on first use, release disposes a single entry, and onCleared disposes every
 * remaining entry.
 */
package me.didit.sdk.ui.flow;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActionsHolder;
import unnamed.Dispatcher2;
import unnamed.ViewModel;

public final class RetainedSteps extends ViewModel {
    public static final int $stable = 8;
    private final Map<Integer, Retained<?>> held = new LinkedHashMap();

    /**
     * Create-if-absent: for an existing key, the context, initializer and onDispose arguments are
     * ignored and the stored instance is returned.
     */
    public final <T> Retained<T> obtain(int i, Dispatcher2 context, ActionsHolder initializer, ActionsHolder onDispose) {
        Map<Integer, Retained<?>> map = this.held;
        Integer numValueOf = Integer.valueOf(i);
        Object next = map.get(numValueOf);
        if (next == null) {
            Retained retained = new Retained(context, initializer, onDispose);
            map.put(numValueOf, retained);
            next = retained;
        }
        return (Retained) next;
    }

    /**
     * Keys with no entry are ignored.
     */
    public final void release(int i) {
        Retained<?> retainedRemove = this.held.remove(Integer.valueOf(i));
        if (retainedRemove != null) {
            retainedRemove.dispose();
        }
    }

    @Override
    public void onCleared() {
        // Entries are disposed in insertion order before the map is emptied.
        Iterator<Retained<?>> it = this.held.values().iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
        this.held.clear();
    }
}
