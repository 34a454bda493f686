// Stands for the SMS Retriever API's internal client (play-services-auth-api-phone), the GoogleApi
// that SmsRetriever.getClient makes.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class SmsRetrieverClient extends ApiClient {
    public static final ApiDescriptor API = new ApiDescriptor("SmsRetriever.API");

    public SmsRetrieverClient(Context context, Activity activity, ApiDescriptor api, ApiOptions options, ClientSettings settings) {
        super(context);
    }
}
