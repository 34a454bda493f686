// Stands for the snapshot resolver's lambda class, whose class getFuture first tags the completer with.
package unnamed;

public final class SnapshotTag {
    private SnapshotTag() {
    }
}
