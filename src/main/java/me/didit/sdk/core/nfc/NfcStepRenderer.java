/*
 * Contract shared by the NFC module's renderer and the core-only fallback; NfcStepRegistry calls
 * Render with the step position, three callbacks, the composer and changed flags.
 */
package me.didit.sdk.core.nfc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Composer;

public interface NfcStepRenderer {
    void Render(
            int stepNumber,
            int totalSteps,
            @Nullable ActionCallback onInfoClick,
            @NonNull ActionCallback onCancel,
            @NonNull ActionsHolder onRetry,
            @Nullable Composer $composer,
            int $changed
    );
}
