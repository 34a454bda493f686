/*
 * Declares two-way int offset conversion between original and transformed positions.
 */
package unnamed;

public interface OffsetMapping {
    int originalToTransformed(int offset);
    int transformedToOriginal(int offset);
}
