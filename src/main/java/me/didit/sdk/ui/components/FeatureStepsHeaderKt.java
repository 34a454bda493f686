/*
 * Shows the top bar of a multi-step flow by passing the step position, optional back and close
 * actions, and a modifier to FlowShellKt.FlowTopBar. FeatureStepsHeader tracks which arguments
 * changed and skips when none did. Otherwise it fills in defaults and reorders its change flags to
 * FlowTopBar's parameter order, and its restart lambda reruns it through stepsHeaderContent and
 * stepsHeaderDelegate.
 */
package me.didit.sdk.ui.components;

import unnamed.Action;
import unnamed.ChangedFlags;
import unnamed.RestartScope;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UiModifiers;
import unnamed.UnitValue;

public final class FeatureStepsHeaderKt {

    /**
     * The slots in changed and dirty are stepIndex 6, stepCount 48, onBack 384, onClose 3072 and
     * modifier 24576; defaults bits 1, 2, 4, 8 and 16 mark the same arguments as omitted.
     */
    public static final void FeatureStepsHeader(int stepIndex, int stepCount, Action onBack, Action onClose, UiModifier modifier, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-118164547);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(stepIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInt(stepCount) ? 32 : 16;
        }
        int onBackDefault = defaults & 4;
        if (onBackDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 256 : 128;
        }
        int onCloseDefault = defaults & 8;
        if (onCloseDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        if (modifierDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        UiModifier headerModifier;
        Action closeAction;
        Action backAction;
        // 9363 keeps bit 0 and the low bit of all five slots, and equality with 9362 means nothing
        // changed. In that case the bar is skipped and the given arguments are kept for the
        // restart lambda.
        if ((dirty & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            headerModifier = modifier;
            closeAction = onClose;
            backAction = onBack;
        } else {
            // Omitted actions become null and an omitted modifier becomes the empty modifier.
            if (onBackDefault != 0) {
                backAction = null;
            } else {
                backAction = onBack;
            }
            if (onCloseDefault != 0) {
                closeAction = null;
            } else {
                closeAction = onClose;
            }
            headerModifier = modifierDefault != 0 ? UiModifiers.EMPTY : modifier;
            // FlowTopBar takes back, close, index, count and then modifier. dirty >> 6 moves
            // onBack and onClose to slots 6 and 48, shifted moves stepIndex to 384 and stepCount
            // to 3072, and the modifier stays at 24576. Example: only stepIndex changed, slot 4,
            // shifted 256, which lands in FlowTopBar's third slot.
            int shifted = dirty << 6;
            FlowShellKt.FlowTopBar(backAction, closeAction, stepIndex, stepCount, headerModifier, composerImpl,
                    (dirty >> 6) & 126 | shifted & 896 | shifted & 7168 | 57344 & dirty, 0);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda reuses the resolved actions and modifier together with the
            // original changed and defaults.
            scope.updater = (given0, given1) -> stepsHeaderContent(stepIndex, stepCount, backAction, closeAction, headerModifier, changed, defaults, (UiComposer) given0, (Integer) given1);
        }
    }

    /**
     * Reruns FeatureStepsHeader with bit 0 set in changed before ChangedFlags.update; the flags
     * the composer passes in are not read.
     */
    private static final UnitValue stepsHeaderDelegate(int stepIndex, int stepCount, Action onBack, Action onClose, UiModifier modifier, int changed, int defaults, UiComposer composer, int ignoredFlags) {
        FeatureStepsHeader(stepIndex, stepCount, onBack, onClose, modifier, composer, ChangedFlags.update(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    public static UnitValue stepsHeaderContent(int stepIndex, int stepCount, Action onBack, Action onClose, UiModifier modifier, int changed, int defaults, UiComposer composer, int ignoredFlags) {
        return stepsHeaderDelegate(stepIndex, stepCount, onBack, onClose, modifier, changed, defaults, composer, ignoredFlags);
    }
}
