// Stands for the key factory of ColorStateLists' merged cache (an R8 lambda group member, unidentified; kind picks it).
package unnamed;

public final class CacheKeyFactory {
    public final byte kind;

    public CacheKeyFactory(byte kind) {
        this.kind = kind;
    }
}
