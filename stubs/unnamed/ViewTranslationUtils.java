// Stands for Compose ui's read of a view translation response: its text value.
package unnamed;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public final class ViewTranslationUtils {
    private ViewTranslationUtils() {
    }

    public static TranslationResponseValue toResponseValue(ViewTranslationResponse response) {
        return response.getValue(ViewTranslationRequest.ID_TEXT);
    }
}
