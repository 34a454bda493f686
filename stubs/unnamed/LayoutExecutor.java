// Stands for play-services-auth's sign-in Storage (as GoogleSignInCommon names it): the signed-in
// account kept in the app's shared preferences; clear forgets it. (Other left-out files use the
// name for other classes.)
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LayoutExecutor {
    private final SharedPreferences preferences;

    private LayoutExecutor(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static LayoutExecutor getInstance(Context context) {
        return new LayoutExecutor(context);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
