/*
 * Defers parsing a CacheSource's headers into an OkHttp CacheControl until invoke runs, and parses
 * them again on every call.
 */
package unnamed;

import okhttp3.CacheControl;

public final class CacheControlParser extends ArityLambda implements ActionCallback {
    public final CacheSource $this_toCacheControl;

    public CacheControlParser(CacheSource cacheSource) {
        super(0);
        this.$this_toCacheControl = cacheSource;
    }

    @Override
    public final Object invoke() {
        return CacheControl.Companion.parse(this.$this_toCacheControl.headers);
    }
}
