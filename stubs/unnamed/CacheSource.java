// Stands for the cached response whose headers give its cache control (okhttp3.Headers).
package unnamed;

public final class CacheSource {
    public final okhttp3.Headers headers;

    public CacheSource(okhttp3.Headers headers) {
        this.headers = headers;
    }
}
