package me.didit.sdk.features.nfc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.models.session.SessionCurrentStep;
import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Composer;

/**
 * Hands NfcStepRenderer.Render (the compiled form NfcStepRegistry calls) on to
 * DefaultNfcStepRenderer's composable Render: Kotlin can't call a composable from the plain
 * override, Java can, with the composer it was given.
 */
final class NfcRendererJoin {
    private NfcRendererJoin() {
    }

    @SuppressWarnings("unchecked")
    static void render(DefaultNfcStepRenderer renderer, int stepNumber, int totalSteps, ActionCallback onInfoClick,
            ActionCallback onCancel, ActionsHolder onRetry, Composer composer, int changed) {
        // The casts pick the composable overload (function types), not the override itself.
        renderer.Render(stepNumber, totalSteps, (Function0<Unit>) onInfoClick, (Function0<Unit>) onCancel,
                (Function1<? super SessionCurrentStep, Unit>) onRetry, (androidx.compose.runtime.Composer) composer,
                changed);
    }
}
