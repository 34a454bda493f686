// Stands for a table of references that a reference queue clears (unidentified).
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceTable {
    public final Reference[] entries;

    public ReferenceTable(Reference[] entries) {
        this.entries = entries;
    }
}
