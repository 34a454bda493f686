// The SDK's own merged lambdas that format one map entry of an error body (R8 keys them by id).
package unnamed;

import java.util.Map;

import me.didit.sdk.core.network.ApiErrorBody;

public final class EntryTransform implements kotlin.jvm.functions.Function1<Map.Entry, CharSequence> {
    private final byte id;

    public EntryTransform(byte id) {
        this.id = id;
    }

    @Override
    public CharSequence invoke(Map.Entry entry) {
        return id == 2 ? ApiErrorBody.companyDataEntryText(entry) : ApiErrorBody.fieldEntryText(entry);
    }
}
