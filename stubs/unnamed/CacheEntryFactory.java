// Stands for the entry factory of ColorStateLists' merged cache (an R8 lambda group member, unidentified; kind picks it).
package unnamed;

public final class CacheEntryFactory {
    public final byte kind;

    public CacheEntryFactory(byte kind) {
        this.kind = kind;
    }
}
