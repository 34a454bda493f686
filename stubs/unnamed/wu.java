// Stands for the SDK's compiled lambdas over a context, a string and a callback merged by R8 (kind 9: IsoDateField
// opens the date picker).
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class wu implements kotlin.jvm.functions.Function0 {
    private final Context context;
    private final String value;
    private final Function1 callback;
    private final byte kind;

    public wu(Context context, String value, Function1 callback, byte kind) {
        this.context = context;
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return LabeledFieldKt.g(context, value, callback);
        }
        throw new IllegalStateException("wu kind " + kind);
    }
}
