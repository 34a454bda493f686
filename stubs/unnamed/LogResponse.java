// Stands for com.google.android.datatransport.cct.internal.LogResponse: the wait before the next
// request, read from the JSON answer.
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        long wait = json.has("nextRequestWaitMillis") ? json.get("nextRequestWaitMillis").getAsLong() : 0L;
        return new LogResponse(wait);
    }
}
