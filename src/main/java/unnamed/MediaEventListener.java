/*
 * Receives player and session events through thirteen default methods that all do nothing, so an
 * implementation overrides only the events it handles. Every method except onSessionEvent gets a
 * Player first. Most also get a long, alongside counts, a Format, Metadata or a PlaybackException.
 */
package unnamed;

public interface MediaEventListener {
    default void onLoadCompleted(Player player, long j, int i, int i2) {}

    default void onBufferUpdated(Player player, long j, long j2) {}

    default void onIdle(Player player) {}

    default void onPrepared(Player player, long j) {}

    default void onReleased(Player player) {}

    default void onPositionUpdated(Player player, long j, long j2) {}

    default void onStateChanged(Player player, int i) {}

    default void onDecoderInitialized(Player player, long j, Format format) {}

    default void onStarted(Player player) {}

    default void onMetadata(Player player, long j, Metadata metadata) {}

    default void onPlaybackError(Player player, long j, PlaybackException playbackException) {}

    default void onFormatChanged(Player player, long j, Format format) {}

    default void onSessionEvent(SessionEvent sessionEvent) {}
}
