// Stands for appcompat's AppCompatDelegateImpl as its night-mode receivers' host: the context they register on.
package unnamed;

import android.content.Context;

public class ReceiverHost {
    public Context context;
}
