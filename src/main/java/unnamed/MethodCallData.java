/*
 * Exposes a map of call fields as a MethodCall and builds its reply. The method name comes from
 * the "method" entry, and arguments are looked up by key. A transaction id counts as present
 * whenever a "transactionId" key exists, even one holding null. The ErrorInfoSource created per
 * instance holds the outcome, which addErrorReply and addResultReply copy into a reply list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MethodCallData extends MethodCall {
    public final ErrorInfoSource errorInfo;
    public final boolean replyEnabled;
    public final Map rpc;

    public MethodCallData(Map map, boolean z) {
        this.errorInfo = new ErrorInfoSource();
        this.rpc = map;
        this.replyEnabled = z;
    }

    @Override // unnamed.MethodCall
    public final Object argument(String str) {
        return this.rpc.get(str);
    }

    @Override // unnamed.MethodCall
    public final String getMethod() {
        return (String) this.rpc.get("method");
    }

    @Override // unnamed.MethodCall
    public final boolean isReplyEnabled() {
        return this.replyEnabled;
    }

    @Override // unnamed.MethodCall
    public final ErrorInfoSource getErrorInfo() {
        return this.errorInfo;
    }

    @Override // unnamed.MethodCall
    public final boolean hasTransactionId() {
        return this.rpc.containsKey("transactionId");
    }

    /**
     * Adds nothing when replyEnabled is true; otherwise it appends one map of the form {"error":
     * {code, message, data}}.
     */
    public final void addErrorReply(ArrayList arrayList) {
        if (this.replyEnabled) {
            return;
        }
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        ErrorInfoSource responseData = this.errorInfo;
        // code and message are cast to String, so a value of any other type throws
        // ClassCastException; data is stored as it is.
        map2.put("code", (String) responseData.code);
        map2.put("message", (String) responseData.message);
        map2.put("data", responseData.data);
        map.put("error", map2);
        arrayList.add(map);
    }

    public final void addResultReply(ArrayList arrayList) {
        if (this.replyEnabled) {
            return;
        }
        HashMap map = new HashMap();
        map.put("result", this.errorInfo.result);
        arrayList.add(map);
    }
}
