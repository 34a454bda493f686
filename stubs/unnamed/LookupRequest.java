// Stands for a cached lookup's key: its scope, offset, count and extra value.
package unnamed;

public final class LookupRequest {
    public final Object owner;
    public final LookupScope scope;
    public final int offset;
    public final int count;
    public final Object extra;

    public LookupRequest(Object owner, LookupScope scope, int offset, int count, Object extra) {
        this.owner = owner;
        this.scope = scope;
        this.offset = offset;
        this.count = count;
        this.extra = extra;
    }
}
