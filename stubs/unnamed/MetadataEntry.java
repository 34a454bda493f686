// Stands for one row of datatransport's event_metadata table: a name and its value.
package unnamed;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
