/*
 * A renderer control that does nothing. Its void methods are empty, getCurrentFrame returns null,
 * and each method that returns a future hands back a result from CompletedResults or
 * PendingResults without using its arguments. It can stand in wherever a RendererControl is needed
 * but nothing should be drawn.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;

public final class NoOpRenderer implements RendererControl {

    public NoOpRenderer() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void attach(RenderTarget view) {
    }

    @Override
    public ListenableFuture fadeIn(float durationMs) {
        return CompletedResults.EMPTY;
    }

    @Override
    public void setEventListener(RendererConfig listener) {
    }

    @Override
    public ListenableFuture fadeOut(float durationMs) {
        return CompletedResults.EMPTY;
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public RendererConfig getCurrentFrame() {
        // Callers get null here, because this renderer never holds a frame.
        return null;
    }

    @Override
    public ListenableFuture buildFrames(ArrayList files, int previewCount, int footprintCount) {
        // Ignores the files and both counts and yields an empty list.
        return PendingResults.of(Collections.EMPTY_LIST);
    }

    @Override
    public ListenableFuture setMuted(boolean muted) {
        return CompletedResults.EMPTY;
    }

    @Override
    public void release() {
    }

    @Override
    public ListenableFuture decode(PathGroup dataSource) {
        // Yields a FocusResult of kind 2 whatever data source is passed.
        return PendingResults.of(new FocusResult((byte) 2));
    }
}
