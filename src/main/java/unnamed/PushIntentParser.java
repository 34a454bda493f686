package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Reads the push data back from an intent that a notification of the messaging service opened:
 * such an intent carries hw_push=true beside the message's values.
 */
public final class PushIntentParser {
    private PushIntentParser() {
    }

    /** The message's values, or null when the intent did not come from a push notification. */
    public static HashMap parse(Intent intent) {
        if (intent == null || !intent.getBooleanExtra("hw_push", false)) {
            return null;
        }
        HashMap data = new HashMap<>();
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            if (!key.equals("hw_push")) {
                data.put(key, extras.get(key));
            }
        }
        return data;
    }
}
