/*
 * Picks and drives the NFC step's renderer and answers whether NFC is usable on the device,
 * loading both the renderer and the support provider by reflection from fixed class names. Render
 * loads the renderer once and keeps it in the composer's remembered slot. When loading yields null
 * it falls back to CoreOnlyNfcRenderer, then forwards its arguments with the computed changed
 * flags. hasDeviceNfcSupport builds a fresh provider instance on each call, so nothing is cached
 * there.
 */
package me.didit.sdk.core.nfc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

import me.didit.sdk.core.utils.SdkLogger;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.RestartScope;
import unnamed.Unit;
import unnamed.UpdateFlags;

/**
 * Single source of truth for NFC-related host expectations.
 *
 * The NFC step renderer and the NFC support provider are loaded by reflection from
 * the NFC module. If that module is absent, a small core-only renderer explains that
 * NFC support is not included.
 */
public final class NfcStepRegistry {

    private NfcStepRegistry() {
    }

    public static final NfcStepRegistry INSTANCE = new NfcStepRegistry();

    /**
     * These names are resolved with Class.forName, so renaming or moving these classes in the NFC
     * module makes the loaders return null without any compile error.
     */
    private static final String DEFAULT_RENDERER_CLASS = "me.didit.sdk.features.nfc.DefaultNfcStepRenderer";
    private static final String DEFAULT_SUPPORT_PROVIDER_CLASS = "me.didit.sdk.features.nfc.DefaultNfcSupportProvider";

    public static final String CHIP_PROTOCOLS = "icao,jpki";
    public static final String CHIP_PROTOCOLS_HEADER = "X-Didit-Nfc-Protocols";

    /** Renders the NFC step with the NFC module's renderer, or the core-only fallback when it is absent. */
    public void Render(
            int stepNumber,
            int totalSteps,
            @Nullable ActionCallback onInfoClick,
            @NonNull ActionCallback onCancel,
            @NonNull ActionsHolder onRetry,
            @Nullable Composer $composer,
            int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(1339613801);

        int bitField = $changed;
        // Each parameter has its own slot in $changed, and the composer compares the value itself
        // only when the caller left that slot zero. Example: with $changed = 0, a changed
        // stepNumber gives bitField |= 4 and an equal one gives 2.
        if (($changed & 6) == 0) {
            bitField |= composer.changed(stepNumber) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            bitField |= composer.changed(totalSteps) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            bitField |= composer.changedInstance(onInfoClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            bitField |= composer.changedInstance(onCancel) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            bitField |= composer.changedInstance(onRetry) ? 16384 : 8192;
        }

        // Rendering runs unless the masked flags equal 9362 and the composer is skipping; the mask
        // and the expected value follow the parameter slots filled above.
        if ((bitField & 9363) != 9362 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1553198138);
            // The renderer is loaded once and remembered across recompositions.
            Object local = composer.rememberedValue();
            // ComposerEmpty.INSTANCE marks an empty slot, so reflection runs only on first
            // composition; a null result is replaced by the core-only renderer before it is
            // stored, so later passes do not retry loading.
            if (local == ComposerEmpty.INSTANCE) {
                local = loadRenderer();
                if (local == null) {
                    local = CoreOnlyNfcRenderer.INSTANCE;
                }
                composer.updateRememberedValue(local);
            }
            NfcStepRenderer renderer = (NfcStepRenderer) local;
            // The replace group is ended before delegating, so the renderer's own groups are not
            // nested inside it.
            composer.end(false);
            // Masking with 0xfffe clears the lowest flag bit and every bit above the sixteenth;
            // for example 9363 becomes 9362.
            renderer.Render(stepNumber, totalSteps, onInfoClick, onCancel, onRetry, composer, bitField & 0xfffe);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block calls Render again with the same arguments and with $changed, its
            // lowest bit set, passed through UpdateFlags.updateChangedFlags.
            scope.updateBlock = (restartComposer, force) -> {
                Render(stepNumber, totalSteps, onInfoClick, onCancel, onRetry, (Composer) restartComposer,
                        UpdateFlags.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Whether the NFC module is present and reports NFC as available on this device.
     */
    public boolean hasDeviceNfcSupport(@NonNull Context context) {
        // Returns false when the class is missing, is not an NfcSupportProvider, fails to
        // construct, or reports NFC as unavailable for this context.
        NfcSupportProvider provider = loadSupportProvider();
        return provider != null && provider.isAvailable(context);
    }

    private @Nullable NfcSupportProvider loadSupportProvider() {
        // setAccessible allows a non-public no-argument constructor; a missing class counts as an
        // absent module and returns null silently, while other failures are logged when logging is
        // enabled.
        try {
            Class<?> clazz = Class.forName(DEFAULT_SUPPORT_PROVIDER_CLASS);
            Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();
            return instance instanceof NfcSupportProvider ? (NfcSupportProvider) instance : null;
        } catch (ClassNotFoundException ignored) {
            return null;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled())
                android.util.Log.e("ExamploSDK", "[NfcStepRegistry] Failed to load NFC support provider: " + e.getMessage());
            return null;
        }
    }

    /**
     * Unlike the provider loader, an absent class is logged as a warning; a result that is not an
     * NfcStepRenderer is treated like absence, and Render substitutes the fallback.
     */
    private @Nullable NfcStepRenderer loadRenderer() {
        try {
            Class<?> clazz = Class.forName(DEFAULT_RENDERER_CLASS);
            Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();
            return instance instanceof NfcStepRenderer ? (NfcStepRenderer) instance : null;
        } catch (ClassNotFoundException e) {
            if (SdkLogger.INSTANCE.isEnabled())
                android.util.Log.w("ExamploSDK", "[NfcStepRegistry] NFC module is not present");
            return null;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled())
                android.util.Log.e("ExamploSDK", "[NfcStepRegistry] Failed to load NFC module: " + e.getMessage());
            return null;
        }
    }
}
