// Stands for retrofit2.Response as read by field: the raw okhttp response and the body.
package unnamed;

public final class ApiResponse {
    public final okhttp3.Response raw;
    public final Object body;

    public ApiResponse(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
