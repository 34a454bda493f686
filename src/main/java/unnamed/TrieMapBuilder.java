/*
 * Mutable map that edits a hash trie starting from a persistent snapshot's root and size. Each
 * read or write hashes the key, with 0 for null, and calls a root node method with this builder;
 * the returned node replaces root. build() hands out the current state as a snapshot, reusing the
 * previous one when root is unchanged.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

// Mutable builder over a hash trie map; build() yields an immutable snapshot.
public class TrieMapBuilder extends AbstractMap implements Map, PersistentMapBase {
    /**
     * Cleared before put and single-key remove, which then return whatever it holds after the node
     * call.
     */
    public Object oldValue;
    public int modCount;
    public PersistentSnapshot snapshot;
    public OwnershipToken ownership;
    public kz4 root;
    /**
     * Changed through updateSize, which also bumps modCount.
     */
    public int size;

    public TrieMapBuilder(PersistentSnapshot snapshot) {
        this.snapshot = snapshot;
        this.ownership = new OwnershipToken((byte) 7);
        this.root = snapshot.node;
        this.size = snapshot.size;
    }

    public PersistentSnapshot build() {
        PersistentSnapshot updated;
        // Identity comparison: an untouched root returns the same snapshot object instead of
        // allocating a new one.
        if (this.root == this.snapshot.node) {
            updated = this.snapshot;
        } else {
            // A fresh ownership token is installed before the new snapshot is taken.
            this.ownership = new OwnershipToken((byte) 7);
            updated = new PersistentSnapshot(this.root, this.size);
        }
        this.snapshot = updated;
        return updated;
    }

    public PersistentSnapshot getSnapshot() {
        return build();
    }

    @Override
    public final void clear() {
        this.root = kz4.e;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object key) {
        // A null key hashes to 0, the same rule put, get and remove use.
        int hash = key == null ? 0 : key.hashCode();
        return this.root.d(key, hash, 0);
    }

    public final void updateSize(int size) {
        this.size = size;
        this.modCount++;
    }

    @Override
    public final Set entrySet() {
        return new BuilderSetView(this, (byte) 0);
    }

    @Override
    public Object get(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return this.root.g(key, hash, 0);
    }

    @Override
    public final Set keySet() {
        return new BuilderSetView(this, (byte) 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.oldValue = null;
        int hash = key == null ? 0 : key.hashCode();
        kz4 result = this.root.l(hash, key, value, 0, this);
        this.root = result;
        return this.oldValue;
    }

    @Override
    public final void putAll(Map from) {
        PersistentSnapshot other = null;
        if (from instanceof PersistentSnapshot) {
            other = (PersistentSnapshot) from;
        }
        if (other == null) {
            TrieMapBuilder that = null;
            if (from instanceof TrieMapBuilder) {
                that = (TrieMapBuilder) from;
            }
            if (that != null) {
                // Building another builder replaces that builder's stored snapshot and may replace
                // its ownership token.
                other = that.build();
            }
        }
        if (other == null) {
            super.putAll(from);
            return;
        }

        IntCounter intRef = new IntCounter();
        intRef.count = 0;
        int oldSize = this.size;

        kz4 updatedRoot = this.root.m(other.node, 0, intRef, this);
        this.root = updatedRoot;

        // For the size to be right, intRef.count must end as the number of keys in both maps; for
        // example 5 existing plus 3 incoming with 1 shared gives 7.
        int newSize = (oldSize + other.size) - intRef.count;
        if (oldSize != newSize) {
            updateSize(newSize);
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int oldSize = this.size;
        int hash = key == null ? 0 : key.hashCode();
        kz4 updatedRoot = this.root.o(hash, key, value, 0, this);
        // A null node result means the trie emptied, so root falls back to kz4.e, the same value
        // clear() uses.
        if (updatedRoot == null) {
            updatedRoot = kz4.e;
        }
        this.root = updatedRoot;
        // Success is read from a size change, so a key whose value does not match leaves size
        // alone and returns false.
        return oldSize != this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return new MapValuesView(this, (byte) 1);
    }

    @Override
    public Object remove(Object key) {
        this.oldValue = null;
        int hash = key == null ? 0 : key.hashCode();
        kz4 updatedRoot = this.root.n(hash, key, 0, this);
        if (updatedRoot == null) {
            updatedRoot = kz4.e;
        }
        this.root = updatedRoot;
        return this.oldValue;
    }
}
