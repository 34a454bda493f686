/*
 * Reads theme settings: the app name, falling back to a fixed default when it is unset or blank,
 * and white-label mode, which is on whenever a display logo URL is set.
 */
package me.didit.sdk.ui.flow;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.StringUtils;

public final class FlowFlagsKt {
    public static final String getFlowAppName() {
        String appName = ThemeManager.INSTANCE.getAppName();
        if (appName != null && !StringUtils.isBlank(appName)) {
            return appName;
        }
        return "Nimbo";
    }

    public static final boolean isWhiteLabel() {
        return ThemeManager.INSTANCE.getDisplayLogoUrl() != null;
    }
}
