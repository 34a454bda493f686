// Stands for a navigation route with its arguments (unidentified).
package unnamed;

import android.os.Bundle;

public abstract class NavRoute {
    public final String route;
    public final Bundle args;

    public NavRoute(String route, Bundle args) {
        this.route = route;
        this.args = args;
    }
}
