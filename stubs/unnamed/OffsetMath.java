// Stands for androidx.browser.customtabs.CustomTabsClient's package lookup, as url_launcher calls
// it (the browser that supports custom tabs).
package unnamed;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.List;

public final class OffsetMath {
    private OffsetMath() {
    }

    public static String findPackage(Context context, List<String> packages) {
        return CustomTabsClient.getPackageName(context, packages);
    }
}
