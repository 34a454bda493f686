/*
 * Map entry with a fixed key and value that also carries prev and next links, so the code that
 * owns it can chain entries both ways.
 */
package unnamed;

import java.util.Map;

public final class ChainedEntry implements Map.Entry {
    public ChainedEntry next;
    public ChainedEntry prev;
    public final Object key;
    public final Object value;

    public ChainedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    /**
     * The value is final, so any attempt to change it through the entry fails with
     * UnsupportedOperationException.
     */
    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChainedEntry)) {
            return false;
        }
        ChainedEntry other = (ChainedEntry) obj;
        // Only another ChainedEntry can compare equal. A null key or value on this side throws
        // NullPointerException instead of returning false.
        return key.equals(other.key) && value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes; for example, key hash 6 and value hash 3 give 5.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
