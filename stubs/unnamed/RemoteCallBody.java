// Stands for com.google.android.gms.common.api.internal.RemoteCall (client, task completion).
package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;

public interface RemoteCallBody extends RemoteCall<Object, Object> {
}
