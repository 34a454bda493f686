/*
 * Mutable set whose elements are the keys of a BuilderMap, so every query and change goes straight
 * to the map, and checkMutable runs first on each mutating path the set handles itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends MutableSetBase implements Serializable {
    public static final MapBackedSet EMPTY = new MapBackedSet(BuilderMap.EMPTY);

    public final BuilderMap map;

    public MapBackedSet(int distinctElements) {
        super(0);
        this.map = new BuilderMap(distinctElements);
    }

    public MapBackedSet(BuilderMap map) {
        super(0);
        // getClass rejects a null map with NullPointerException.
        map.getClass();
        this.map = map;
    }

    @Override
    public boolean add(Object key) {
        return this.map.addKey(key) >= 0;
    }

    @Override
    public boolean addAll(Collection c) {
        c.getClass();
        // checkMutable runs before the base class processes the collection, so the mutability
        // check comes before any element is touched.
        this.map.checkMutable();
        return super.addAll(c);
    }

    @Override
    public int getSize() {
        return this.map.length;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new BuilderMapIterator(this.map, (byte) 1);
    }

    @Override
    public boolean remove(Object key) {
        BuilderMap backing = this.map;
        // The mutability check runs before the lookup, so it applies even when the key is absent;
        // a negative findKey index means absent and leaves the map unchanged.
        backing.checkMutable();
        int index = backing.findKey(key);
        if (index < 0) {
            return false;
        }
        backing.removeKeyAt(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection c) {
        c.getClass();
        this.map.checkMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        c.getClass();
        this.map.checkMutable();
        return super.retainAll(c);
    }
}
