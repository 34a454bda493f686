// Stands for VerificationActivity's compiled PixelCopy listener of the language switch: hands the copy's result on.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.PixelCopy;
import me.didit.sdk.core.localization.SupportedLanguage;
import me.didit.sdk.ui.VerificationActivity;

public final class k65 implements PixelCopy.OnPixelCopyFinishedListener {
    private final VerificationActivity activity;
    private final SupportedLanguage language;
    private final VerificationActivity target;
    private final Context base;
    private final kotlin.jvm.functions.Function0 onCommitted;
    private final Bitmap bitmap;

    public k65(VerificationActivity activity, SupportedLanguage language, VerificationActivity target, Context base, kotlin.jvm.functions.Function0 onCommitted, Bitmap bitmap) {
        this.activity = activity;
        this.language = language;
        this.target = target;
        this.base = base;
        this.onCommitted = onCommitted;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        VerificationActivity.onSnapshotCopied(activity, language, target, base, onCommitted, bitmap, result);
    }
}
