// Stands for the unidentified Compose value that LocalProvider's kind 2 takes (it answers false for each).
package unnamed;

public interface ScrollTarget {
}
