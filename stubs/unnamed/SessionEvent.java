// Stands for a media session event a MediaEventListener is told of (ExoPlayer-like, not served; unidentified).
package unnamed;

public interface SessionEvent {
}
