// Stands for androidx.compose.runtime.SlotTableKt's group field reads (the data anchor of a group).
package unnamed;

public final class SlotIndexes {
    private SlotIndexes() {
    }

    /** The first data slot of the group (field 4 of its five ints). */
    public static int dataAnchor(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
