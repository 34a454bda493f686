/*
 * Draws a caller's drawing callback into an offscreen bitmap, then hands back a draw result that
 * paints that bitmap. drawCachedImage wraps the callback in a CacheBuildLambda and passes it, with
 * the modifier, to a.b. The cache-building body sizes a bitmap from the cache size and points a
 * fresh BitmapDrawScope at a canvas over that bitmap. It runs the callback, puts the scope back,
 * and gives onDrawWithContent a lambda that captures the bitmap. The image-drawing body draws a
 * DrawableImage into a content scope.
 */
package me.didit.sdk.ui.components;

import unnamed.BitmapDrawScope;
import unnamed.BitmapImage;
import unnamed.CacheBuildLambda;
import unnamed.CacheDrawResult;
import unnamed.CanvasHolder;
import unnamed.CanvasKt;
import unnamed.ContentDrawLambda;
import unnamed.Density;
import unnamed.DrawCacheScope;
import unnamed.DrawCanvas;
import unnamed.DrawContentScope;
import unnamed.DrawParams;
import unnamed.DrawableImage;
import unnamed.Func1;
import unnamed.ImageBitmapFactory;
import unnamed.LayoutDirection;
import unnamed.Modifier;
import unnamed.SizeUtils;
import unnamed.TaggedLambda;
import unnamed.Unit;

public final class CachedDrawingKt {
    /**
     * Public forwarders to the two private bodies below, so that code outside this class can reach
     * them.
     */
    public static Unit drawCachedBitmap(BitmapImage bitmap, DrawContentScope contentScope) {
        return drawCachedImage$lambda$1$lambda$0(bitmap, contentScope);
    }

    public static CacheDrawResult buildDrawCache(kotlin.jvm.functions.Function1 onBuildDrawCache, DrawCacheScope cacheScope) {
        return drawCachedImage$lambda$1(onBuildDrawCache, cacheScope);
    }

    public static final Modifier drawCachedImage(unnamed.Modifier2 modifier, kotlin.jvm.functions.Function1 onBuildDrawCache) {
        // getClass on a null modifier or a null callback throws NullPointerException here, before
        // anything is built.
        modifier.getClass();
        onBuildDrawCache.getClass();
        return androidx.compose.ui.draw.a.b(modifier, new CacheBuildLambda(onBuildDrawCache, (byte) 0));
    }

    private static final CacheDrawResult drawCachedImage$lambda$1(kotlin.jvm.functions.Function1 onBuildDrawCache, DrawCacheScope cacheScope) {
        // Rounds the cache width up and clamps it to at least 1, so a width of 10.2 gives 11 and a
        // width of 0 gives 1. The height gets the same treatment inline below.
        int imageWidth = (int) (float) Math.ceil(SizeUtils.getWidth(cacheScope.cacheParams.getSize()));
        if (imageWidth < 1) {
            imageWidth = 1;
        }
        int imageHeight = (int) (float) Math.ceil(SizeUtils.getHeight(cacheScope.cacheParams.getSize()));
        BitmapImage bitmap = ImageBitmapFactory.create(imageWidth, imageHeight >= 1 ? imageHeight : 1, 0, 28);
        BitmapDrawScope cacheDrawScope = new BitmapDrawScope();
        LayoutDirection layoutDirection = cacheScope.cacheParams.getLayoutDirection();
        CanvasHolder canvas = CanvasKt.toCanvasHolder(bitmap);
        long size = cacheScope.cacheParams.getSize();
        DrawParams state = cacheDrawScope.drawParams;
        Density prevDensity = state.density;
        LayoutDirection prevLayoutDirection = state.layoutDirection;
        DrawCanvas prevCanvas = state.canvas;
        long prevSize = state.size;
        // Point the draw scope at the bitmap canvas while the block draws, then restore it.
        state.density = cacheScope;
        state.layoutDirection = layoutDirection;
        state.canvas = canvas;
        state.size = size;
        // The save and restore pair brackets the callback, so any canvas state the callback
        // changes does not outlive it.
        canvas.save();
        cacheDrawScope.drawBlock(onBuildDrawCache);
        canvas.restore();
        state.density = prevDensity;
        state.layoutDirection = prevLayoutDirection;
        state.canvas = prevCanvas;
        state.size = prevSize;
        return cacheScope.onDrawWithContent(new ContentDrawLambda(new TaggedLambda(bitmap, (byte) 6), (byte) 0));
    }

    private static final Unit drawCachedImage$lambda$1$lambda$0(DrawableImage image, DrawContentScope contentScope) {
        contentScope.getClass();
        // Draws the captured image with a null second argument and the flag value 62, then returns
        // Unit.
        DrawContentScope.drawImage(contentScope, image, null, 62);
        return Unit.INSTANCE;
    }
}
