// Stands for an R8 group of the SDK's own lambdas; kinds 7 and 8: SandboxScanningNotice's restart
// lambdas, 9 and 10: SandboxBanner's.
package unnamed;

import me.didit.sdk.features.sandbox.ui.SandboxBannerKt;

public final class cl implements kotlin.jvm.functions.Function2 {
    private final z13 modifier;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public cl(z13 modifier, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        switch (kind) {
            case 7: return SandboxBannerKt.invokeScanningNoticeLambda3(modifier, changed, defaults, (jo0) composer, forced);
            case 8: return SandboxBannerKt.invokeScanningNoticeLambda4(modifier, changed, defaults, (jo0) composer, forced);
            case 9: return SandboxBannerKt.invokeSandboxBannerLambda1(modifier, changed, defaults, (jo0) composer, forced);
            default: return SandboxBannerKt.invokeSandboxBannerLambda2(modifier, changed, defaults, (jo0) composer, forced);
        }
    }
}
