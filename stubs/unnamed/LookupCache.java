// Stands for a cache that resolves a lookup request to a state whose value is read.
package unnamed;

public interface LookupCache {
    androidx.compose.runtime.State<Object> resolve(LookupRequest request);
}
