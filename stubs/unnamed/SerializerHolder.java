// Stands for the R8-merged lambda class of Play services remote calls; kind 26 is the SMS Retriever
// client's startSmsUserConsent call.
package unnamed;

import com.google.android.gms.tasks.Task;

public final class SerializerHolder {
    private final ApiClient client;

    public SerializerHolder(ApiClient client, byte kind) {
        this.client = client;
    }

    public SerializerHolder(byte kind) {
        this(null, kind);
    }

    Task<Void> run() {
        return com.google.android.gms.auth.api.phone.SmsRetriever.getClient(client.context).startSmsUserConsent(null);
    }
}
