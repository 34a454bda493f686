/*
 * Holds the two sandbox content lambdas, each created once at class load by wrapping
 * BannerTagContent or ScanningNoticeContent in jn0 with a fixed key. SandboxBanner passes lambda_1
 * to the panel, and SandboxScanningNotice passes lambda_2.
 */
package me.didit.sdk.features.sandbox.ui;

import kotlin.jvm.functions.Function3;
import unnamed.jn0;

public final class ComposableSingletons$SandboxBannerKt {
    public static final ComposableSingletons$SandboxBannerKt INSTANCE = new ComposableSingletons$SandboxBannerKt();
    private static Function3 lambda_1 = new jn0(247460043, false, BannerTagContent.INSTANCE);
    private static Function3 lambda_2 = new jn0(536602798, false, ScanningNoticeContent.INSTANCE);

    public final Function3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
