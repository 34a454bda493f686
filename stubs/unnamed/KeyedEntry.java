// Stands for an entry carrying its key (unidentified).
package unnamed;

public class KeyedEntry {
    public Object key;
}
