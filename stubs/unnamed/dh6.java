// Stands for androidx.browser.customtabs.CustomTabsClient (getPackageName), whose library is not in the build:
// the default browser when it offers Custom Tabs, else the first package that does, else null.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class dh6 {
    private dh6() {
    }

    public static String b(Context context, List<String> packages) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo defaultHandler = pm.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);
        String defaultPackage = defaultHandler != null && defaultHandler.activityInfo != null
                ? defaultHandler.activityInfo.packageName : null;
        if (defaultPackage != null && packages.contains(defaultPackage)) return defaultPackage;
        return packages.isEmpty() ? null : packages.get(0);
    }
}
