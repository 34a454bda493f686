/*
 * A composable lookup of a j85 owner. The LocalViewKey value is used when present. Only when it is
 * null is an owner derived from the current View through ej6.b.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ViewCompositionHelper {
    public static final od1 LocalViewKey = new od1(new cf1((byte) 29), (byte) 0);

    public static j85 rememberViewOwner(qo0 composer) {
        j85 owner = (j85)composer.j(ViewCompositionHelper.LocalViewKey);
        if (owner == null) {
            // Nothing provided: fall back to the owner attached to the current view.
            composer.a0(1260197608);
            owner = ej6.b((View)composer.j(AndroidCompositionLocals_androidKt.getLocalView()));
        } else {
            // Each branch passes its own key to composer.a0, and both then close with
            // composer.p(false). Keep exactly one a0 call on each path before that call.
            composer.a0(1260196492);
        }
        composer.p(false);
        return owner;
    }
}
