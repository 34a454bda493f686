/*
 * Plays a bundled raw video, looping and muted, on a SurfaceView's surface. It reports through
 * onShowing: true once the first frame renders, false whenever the player is torn down. attach
 * registers this object as the holder's callback and opens the player at once if the surface is
 * already valid; otherwise surfaceCreated opens it. isPrepared and isStarted let pause and resume
 * run before asynchronous preparation ends, because the prepared listener starts playback only if
 * resume was called last.
 */
package me.didit.sdk.features.face.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.ActionsHolder;

/**
 * Plays a bundled video resource muted and looping on a SurfaceView, and
 * reports through onShowing whether frames are being shown.
 */
final class LoopingPlayer implements SurfaceHolder.Callback {
    private final Context context;
    private final int video;
    private final ActionsHolder onShowing;

    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private boolean isPrepared;
    private boolean isStarted;

    public LoopingPlayer(Context context, int video, ActionsHolder onShowing) {
        context.getClass();
        onShowing.getClass();
        this.context = context;
        this.video = video;
        this.onShowing = onShowing;
    }

    private void open(SurfaceHolder holder) {
        // Only one player exists at a time; an open call while one exists does nothing, as when
        // attach is followed by surfaceCreated.
        if (mediaPlayer != null) return;

        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            // The resource URI is built from the package name and the raw resource id.
            player.setDataSource(
                context,
                Uri.parse("android.resource://" + context.getPackageName() + "/" + video)
            );
            player.setSurface(holder.getSurface());
            player.setVolume(0F, 0F); // silent
            player.setLooping(true);
            player.setOnInfoListener((mp, what, extra) -> {
                // Only the rendering-start event reports true; returning false leaves every info
                // event to default handling.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) onShowing.invoke(Boolean.TRUE);
                return false;
            });
            player.setOnErrorListener((mp, what, extra) -> {
                // Any playback failure hides the video.
                close();
                // Returning true marks the error as handled, so the player does not go on to its
                // completion callback.
                return true;
            });
            player.setOnPreparedListener(mp -> {
                isPrepared = true;
                if (isStarted) mp.start();
            });
            player.prepareAsync(); // prepares without blocking
        } catch (Exception e) {
            // A setup failure releases the partly built player and reports false; mediaPlayer
            // becomes null, so a later surfaceCreated can try again.
            close();
        }
    }

    private void close() {
        // Reports false even if nothing was showing, and nulls the player so open can build a new
        // one.
        isPrepared = false;
        onShowing.invoke(Boolean.FALSE);
        MediaPlayer player = mediaPlayer;
        if (player != null) player.release();
        mediaPlayer = null;
    }

    public final void pause() {
        isStarted = false;
        // Before preparation only the flag changes; the prepared listener reads it later.
        if (isPrepared) {
            MediaPlayer player = mediaPlayer;
            if (player != null) player.pause();
        }
    }

    public final void resume() {
        isStarted = true;
        if (isPrepared) {
            MediaPlayer player = mediaPlayer;
            if (player != null) player.start();
        }
    }

    /**
     * Unregisters from the holder after releasing the player, so a later surfaceCreated does not
     * reopen it.
     */
    public final void release() {
        close();
        SurfaceHolder current = holder;
        if (current != null) current.removeCallback(this);
        holder = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        holder.getClass();
        open(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        holder.getClass();
    }

    /**
     * The player renders into this surface, so it is released with it; a recreated surface opens a
     * fresh player.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.getClass();
        close();
    }

    public final void attach(SurfaceView view) {
        view.getClass();
        SurfaceHolder surfaceHolder = view.getHolder();
        surfaceHolder.addCallback(this);
        holder = surfaceHolder;
        // The surface may not exist yet at attach time, so the player is opened here only for a
        // valid one.
        Surface surface = view.getHolder().getSurface();
        if (surface != null && surface.isValid()) {
            SurfaceHolder currentHolder = view.getHolder();
            currentHolder.getClass();
            open(currentHolder);
        }
    }
}
