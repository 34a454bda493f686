/*
 * Static helpers: one rebuilds an exception of the same kind as a given one with new error
 * details, the other reads a view's autofill id.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;

public abstract class AutofillUtils {

  public static Exception wrapException(ErrorInfo error, String msg,
      Exception ex) throws ExceptionPropagation {
    if (ex instanceof FailureResult) {
      return new FailureResult(error, msg);
    }
    if (ex instanceof RetryableException) {
      return new RetryableException(error, msg);
    }
    // Any other exception type is not rebuilt; the method throws instead of returning.
    throw new ExceptionPropagation();
  }

  public static AutofillHolder createAutofillHolder(View view) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AutofillId id = view.getAutofillId();
      return new AutofillHolder(id);
    }
    // Autofill ids exist only from Android O onward, so older devices get null.
    return null;
  }
}
