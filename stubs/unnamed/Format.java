// Stands for a media format a MediaEventListener is told of (ExoPlayer-like, not served; unidentified).
package unnamed;

public interface Format {
}
