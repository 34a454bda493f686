// Stands for com.google.android.datatransport.cct.CctTransportBackend.HttpRequest (url, API key,
// log batch).
package unnamed;

public final class SendRequest {
    public final Object url;
    public final Object payload;
    public final Object apiKey;

    public SendRequest(Object url, Object payload, Object apiKey) {
        this.url = url;
        this.payload = payload;
        this.apiKey = apiKey;
    }
}
