// Stands for a service that a Dagger factory makes from the app's context and its config
// (unidentified library).
package unnamed;

import android.content.Context;

public final class ContextService {
    public final Context context;
    public final ServiceConfig config;
    public final OwnershipToken token;

    public ContextService(Context context, ServiceConfig config, OwnershipToken token) {
        this.context = context;
        this.config = config;
        this.token = token;
    }
}
