// Stands for media metadata a MediaEventListener is told of (ExoPlayer-like, not served; unidentified).
package unnamed;

public interface Metadata {
}
