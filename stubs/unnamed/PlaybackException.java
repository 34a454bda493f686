// Stands for a playback error a MediaEventListener is told of (ExoPlayer-like, not served; unidentified).
package unnamed;

public class PlaybackException extends Exception {
}
