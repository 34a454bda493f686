// Stands for androidx.credentials' BeginSignIn controller: its context and result receiver.
package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

public class SignInController {
    public Context context;
    public ResultReceiver resultReceiver;
}
