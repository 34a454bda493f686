// Stands for a media player that a MediaEventListener hears from (ExoPlayer-like, not served; unidentified).
package unnamed;

public interface Player {
}
