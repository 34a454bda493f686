// Stands for the SDK's compiled drawWithCache block of CachedDrawingKt.drawCachedImage (an R8 lambda group; kind 0 only).
package unnamed;

import me.didit.sdk.ui.components.CachedDrawingKt;

public final class CacheBuildLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    private final kotlin.jvm.functions.Function1 onBuildDrawCache;

    public CacheBuildLambda(kotlin.jvm.functions.Function1 onBuildDrawCache, byte kind) {
        this.onBuildDrawCache = onBuildDrawCache;
    }

    @Override
    public Object invoke(Object cacheScope) {
        return CachedDrawingKt.buildDrawCache(onBuildDrawCache, (DrawCacheScope) cacheScope);
    }
}
