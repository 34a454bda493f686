// Stands for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult: starts
// the given intent and hands back its result as an ActivityResult.
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class CaptureStateInit extends ActivityResultContract<Intent, ActivityResult> {
    private final ActivityResultContracts.StartActivityForResult real = new ActivityResultContracts.StartActivityForResult();

    /**
     * The kind argument is ignored, so every instance acts as the public StartActivityForResult
     * contract, which takes no argument.
     */
    public CaptureStateInit(byte kind) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return real.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        androidx.activity.result.ActivityResult result = real.parseResult(resultCode, intent);
        return new ActivityResult(result.getResultCode(), result.getData());
    }
}
