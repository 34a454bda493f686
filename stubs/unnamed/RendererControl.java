// Stands for a player/renderer control (unidentified) as NoOpRenderer implements it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface RendererControl {
    void reset();

    void attach(RenderTarget view);

    ListenableFuture fadeIn(float durationMs);

    void setEventListener(RendererConfig listener);

    ListenableFuture fadeOut(float durationMs);

    void setMode(int mode);

    RendererConfig getCurrentFrame();

    ListenableFuture buildFrames(ArrayList files, int previewCount, int footprintCount);

    ListenableFuture setMuted(boolean muted);

    void release();

    ListenableFuture decode(PathGroup dataSource);
}
