// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function0) over a Context; kind 9: opens the still-quality preferences.
package unnamed;

import android.content.Context;

import me.didit.sdk.features.face.camera.PreferencesStillQualityStore;

public final class ContextLambda implements kotlin.jvm.functions.Function0 {
    private final Context context;
    private final byte kind;

    public ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return PreferencesStillQualityStore.openPreferences(context);
        }
        throw new IllegalStateException("ContextLambda kind " + kind);
    }
}
