// Stands for the flag set InstanceCache keeps beside its instances (unidentified library).
package unnamed;

public final class FlagSet {
    public final int flags;

    public FlagSet(int flags) {
        this.flags = flags;
    }
}
