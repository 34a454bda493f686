// Stands for an item of a PathGroup's lists (unidentified; nothing reads one here).
package unnamed;

public interface PathItem {
}
