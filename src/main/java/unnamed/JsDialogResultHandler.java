/*
 * Completes a WebView JavaScript dialog from the outcome of a call. Both kinds cancel the dialog
 * and report the error on failure. Kind 0 confirms only on a TRUE value, while any other kind
 * confirms on every success.
 */
package unnamed;

import android.webkit.JsResult;

import java.util.Objects;

public final class JsDialogResultHandler implements ActionsHolder {
    public final byte kind;
    public final JsDialogClient client;
    public final JsResult result;

    public JsDialogResultHandler(JsDialogClient client, JsResult result, byte kind) {
        this.kind = kind;
        this.client = client;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        JsResult jsResult = this.result;
        JsDialogClient client = this.client;
        CallResult callResult = (CallResult) obj;
        switch (kind) {
            case 0:
                // On failure the JsResult is cancelled and the error is reported. A failure with
                // a null error throws.
                if (callResult.failed) {
                    jsResult.cancel();
                    ErrorReporter reporter = (ErrorReporter) client.owner.reporter;
                    Throwable error = callResult.error;
                    Objects.requireNonNull(error);
                    reporter.getClass();
                    ErrorReporter.report(error);
                } else if (Boolean.TRUE.equals(callResult.value)) {
                    jsResult.confirm();
                } else {
                    jsResult.cancel();
                }
                // Always returns null; the outcome is delivered only through the JsResult.
                return null;
            default:
                // Failure is handled as in kind 0: cancel, then report the error.
                if (callResult.failed) {
                    jsResult.cancel();
                    ErrorReporter reporter2 = (ErrorReporter) client.owner.reporter;
                    Throwable error2 = callResult.error;
                    Objects.requireNonNull(error2);
                    reporter2.getClass();
                    ErrorReporter.report(error2);
                } else {
                    // Any successful outcome confirms, whatever its value.
                    jsResult.confirm();
                }
                return null;
        }
    }
}
