// Stands for com.google.android.datatransport.cct.internal.BatchedLogRequest.
package unnamed;

import java.util.List;

public final class LogBatch {
    public final List<Object> logRequests;

    public LogBatch(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
