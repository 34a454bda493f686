/*
 * Defines a route whose arguments come in a Bundle, passed unchanged to NavRoute.
 */
package unnamed;

import android.os.Bundle;

public final class BundleNavRoute extends NavRoute {
    public BundleNavRoute(String route, Bundle args) {
        super(route, args);
    }
}
