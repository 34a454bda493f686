// Stands for com.google.android.gms.common.api.GoogleApi: runs a built call (method 0 read, 1 write)
// and hands back its task.
package unnamed;

import android.content.Context;

public abstract class ApiClient {
    final Context context;

    protected ApiClient(Context context) {
        this.context = context;
    }

    public ClientTask execute(int method, TaskRequestBuilder request) {
        return new ClientTask(request.call.run());
    }
}
