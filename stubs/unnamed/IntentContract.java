// Stands for the contracts of androidx.activity.result.contract.ActivityResultContracts; kind 5 is StartActivityForResult.
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Only kind 5, StartActivityForResult, is served; any other kind throws IllegalArgumentException,
 * where the library offers more contracts.
 */
public final class IntentContract extends ActivityResultContract<Intent, ActivityResult> {
    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    public IntentContract(byte kind) {
        if (kind != 5) throw new IllegalArgumentException("IntentContract kind " + kind);
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
