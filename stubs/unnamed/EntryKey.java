// Stands for a key entries are matched by identity against (unidentified).
package unnamed;

public class EntryKey {
}
