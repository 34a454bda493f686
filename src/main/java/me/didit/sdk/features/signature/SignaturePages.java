package me.didit.sdk.features.signature;

import java.io.Closeable;
import java.util.List;

import unnamed.ActionResult;
import unnamed.RenderedPage;

/**
 * The finished document's pages, drawn one at a time.
 */
public interface SignaturePages extends Closeable {
    /** Each page's width over its height. */
    List<Float> getAspects();

    /**
     * Draws one page at the requested size.
     */
    Object render(int pageIndex, int width, ActionResult<? super RenderedPage> continuation);
}
