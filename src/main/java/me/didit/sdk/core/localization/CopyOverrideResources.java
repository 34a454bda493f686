/*
 * Wraps an existing Resources so that string and text lookups first consult a runtime override map
 * from CopyOverrides, keyed by resource entry name, and fall back to the compiled values when
 * there is no entry. Companion.wrap builds one instance per call and serves it from a
 * ContextWrapper, so code that reads resources through that context sees the overrides. The map is
 * fetched again on every lookup, so later changes to it take effect without wrapping again.
 */
package me.didit.sdk.core.localization;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * [Resources] delegate that consults [CopyOverrides] before falling back to
 * compiled values.
 *
 * Formatted [getString] uses the primary locale of [getConfiguration]
 * (`locales[0]`), not the static default locale.
 */
public final class CopyOverrideResources extends android.content.res.Resources {

    /**
     * Source of fallback values and of entry names; methods not overridden here run on the base
     * Resources built from its assets, display metrics and configuration, and see no overrides.
     */
    private final android.content.res.Resources delegate;

    public CopyOverrideResources(android.content.res.Resources delegate) {
        super(
            delegate.getAssets(),
            delegate.getDisplayMetrics(),
            delegate.getConfiguration()
        );
        this.delegate = delegate;
    }

    private String override(int id) {
        Map<String, String> active = CopyOverrides.INSTANCE.getActive();
        // An empty map returns early, which skips the entry-name lookup on the delegate.
        if (active.isEmpty()) return null;
        String entryNameOrNull;
        try {
            // Ids unknown to the delegate can make this throw; any failure becomes null, so the
            // caller falls back to the delegate's own lookup.
            entryNameOrNull = this.delegate.getResourceEntryName(id);
        } catch (Throwable ignored) {
            entryNameOrNull = null;
        }
        String entryName = entryNameOrNull;
        if (entryName == null) return null;
        return active.get(entryName);
    }

    private Locale primaryLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    @Override
    public String getString(int id) {
        String ov = this.override(id);
        if (ov == null) return this.delegate.getString(id);
        return ov;
    }

    @Override
    public String getString(int id, Object ... formatArgs) {
        String ov = this.override(id);
        if (ov == null) return this.delegate.getString(id, formatArgs);
        Configuration configuration = this.getConfiguration();
        Locale locale = this.primaryLocale(configuration);
        // The override is used as the format pattern; for example "%1$,d items" with 1234 gives
        // "1.234 items" when the primary locale is German.
        return String.format(locale, ov, formatArgs);
    }

    @Override
    public CharSequence getText(int id) {
        String ov = this.override(id);
        // Overrides come back as plain Strings, so they carry none of the styling that compiled
        // text might have.
        if (ov != null) return ov;
        return this.delegate.getText(id);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        String ov = this.override(id);
        if (ov != null) return ov;
        return this.delegate.getText(id, def);
    }

    /**
     * Wraps [base] so its resources route through [CopyOverrideResources].
     */
    public static final class Companion {

        private Companion() {}

        public Context wrap(Context base) {
            Resources source = Objects.requireNonNull(base.getResources());
            CopyOverrideResources resources = new CopyOverrideResources(source);
            // Only getResources is redirected; every other Context call goes straight to base.
            return new ContextWrapper(base) {
                @Override
                public Resources getResources() {
                    return resources;
                }
            };
        }
    }

    public static final Companion Companion = new Companion();

    public static final int $stable = 8;

}
