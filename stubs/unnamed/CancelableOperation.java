// Stands for androidx.credentials.playservices.controllers.CredentialProviderBaseController: a
// controller, and its intent helpers that put the request's result receiver on the hidden
// activity's intent.
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;

public abstract class CancelableOperation extends ov0 {
    protected CancelableOperation() {
    }

    public static void attachRequest(Object requestInfo, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("ACTIVITY_REQUEST_CODE", 1);
        intent.putExtra("RESULT_RECEIVER", resultReceiverFor(requestInfo));
        intent.setFlags(65536);
    }

    public static ResultReceiver resultReceiverFor(Object requestInfo) {
        return (ResultReceiver) requestInfo;
    }

    /** Puts the controller's result receiver and the request type on the hidden activity's intent. */
    public static void prepareIntent(ResultReceiver receiver, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("ACTIVITY_REQUEST_CODE", 1);
        intent.putExtra("RESULT_RECEIVER", receiver);
        intent.setFlags(65536);
    }
}
