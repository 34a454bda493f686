// Stands for an R8 group of the SDK's own lambdas; kind 1: SandboxBannerOverlay's restart lambda.
package unnamed;

import me.didit.sdk.features.sandbox.ui.SandboxBannerKt;

public final class br1 implements kotlin.jvm.functions.Function2 {
    private final Object scope;
    private final int changed;

    public br1(Object scope, int changed, byte kind) {
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SandboxBannerKt.invokeBannerOverlayLambda0((jz) scope, changed, (jo0) composer, ((Number) force).intValue());
    }
}
