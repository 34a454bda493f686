/*
 * Renders the current step of a company verification flow. It reads the coordinator's current
 * screen and composes the matching screen, passing the step number, the step total and an optional
 * callback. Change flags for the four parameters are packed into $dirty, three bits per parameter,
 * and let the composer skip the body when nothing changed. After the body, the restart group gets
 * a ScopeBlock holding the same arguments, and $KybStepView re-invokes KybStepView with the force
 * bit set.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.features.kyb.KybScreen;

import unnamed.ActionCallback;
import unnamed.Composer;
import unnamed.ComposerErrors;
import unnamed.ComposerImpl;
import unnamed.RecomposeScopeImpl;
import unnamed.ScopeBlock;
import unnamed.StateCollectorKt;
import unnamed.StateValue;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class KybStepViewKt {
    public static final void KybStepView(final KybCoordinator coordinator, final int totalSteps, final int stepIndex, final ActionCallback actionCallback, final Composer composer, final int $changed, final int $default) {
		ComposerImpl $composer2 = (ComposerImpl) composer;
		$composer2.startRestartGroup(15370983);
		int $dirty = $changed;
		int $dirty2 = $default;
		// For each parameter, a set $default bit marks it as defaulted, and its slot is filled as
		// settled (6, 48, 384 or 3072). Otherwise, if the caller left the slot empty, changed()
		// picks 4, 32, 256 or 2048 for a changed value and 2, 16, 128 or 1024 for an unchanged
		// one.
		if (($dirty2 & 1) != 0) {
			$dirty |= 6;
		} else if (($changed & 6) == 0) {
			$dirty |= $composer2.changed(coordinator)?4:2;
		}
		if (($dirty2 & 2) != 0) {
			$dirty |= 48;
		} else if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(totalSteps)?32:16;
		}
		if (($dirty2 & 4) != 0) {
			$dirty |= 384;
		} else if (($changed & 384) == 0) {
			$dirty |= $composer2.changed(stepIndex)?256:128;
		}
		int $dirty1 = $dirty2 & 8;
		if ($dirty1 != 0) {
			$dirty |= 3072;
		} else {
			if (($changed & 3072) == 0) {
				$dirty |= $composer2.changed(actionCallback)?2048:1024;
			}
		}
		ActionCallback actionCallback2 = actionCallback;
		// The mask 1171 keeps the unchanged bit of each slot plus bit 0, the force bit. The body
		// is skipped only when all four parameters are unchanged, the call is not forced (for
		// example 2|16|128|1024 = 1170), and the composer is skipping.
		if (($dirty & 1171) == 1170 && $composer2.getSkipping()) {
			$composer2.skipToGroupEnd();
		} else {
			// A defaulted callback (bit 8 of $default) is replaced by null. The same value is also
			// stored in the restart block below.
			actionCallback2 = $dirty1 != 0 ? null : actionCallback;

			StateValue screen$delegate = StateCollectorKt.collectState(coordinator.getCurrentScreen(), $composer2);
			// Each case opens a replace group with its own key. SENDING_LINKS and
			// ASSOCIATED_PARTIES compose the same screen under different keys. A KybScreen value
			// with no case throws through noBranchMatched.
			switch (getValue(screen$delegate)) {
				case SEARCH:
					$composer2.startReplaceGroup(-824677009);
					// Flags forwarded to the callee: $dirty & 14 keeps the coordinator slot.
					// $dirty << 3 & 896 moves the totalSteps slot (bits 4 to 6) into the callee's
					// third slot. $dirty & 7168 keeps the callback slot. The computed stepIndex +
					// 1 gets no flag bits.
					CompanySearchScreenKt.CompanySearchScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case RESULTS:
					$composer2.startReplaceGroup(-824413137);
					SearchResultsScreenKt.SearchResultsScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case CONFIRMATION:
					$composer2.startReplaceGroup(-824144119);
					CompanyConfirmationScreenKt.CompanyConfirmationScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case MANUAL_ENTRY:
					$composer2.startReplaceGroup(-823869583);
					ManualEntryScreenKt.ManualEntryScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case PROCESSING:
					$composer2.startReplaceGroup(-823604750);
					ProcessingScreenKt.ProcessingScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case DOCUMENTS:
					$composer2.startReplaceGroup(-823341746);
					DocumentUploadScreenKt.DocumentUploadScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case KEY_PEOPLE_CONFIRMATION:
					$composer2.startReplaceGroup(-823060793);
					// Unlike the other cases, this one passes stepIndex without adding 1.
					KeyPeopleConfirmationScreenKt.KeyPeopleConfirmationScreen(coordinator, stepIndex, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case SENDING_LINKS:
					$composer2.startReplaceGroup(-822783157);
					AssociatedPartiesScreenKt.AssociatedPartiesScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				case ASSOCIATED_PARTIES:
					$composer2.startReplaceGroup(-822504405);
					AssociatedPartiesScreenKt.AssociatedPartiesScreen(coordinator, stepIndex + 1, totalSteps, actionCallback2, $composer2, $dirty & 14| $dirty << 3 & 896| $dirty & 7168, 0);
					$composer2.end(false);
					break;
				default:
					throw ComposerErrors.noBranchMatched(-857885858, $composer2, false);
			}
		}
		// The block captures the original $changed and $default rather than $dirty, so a restart
		// works out the flags again from the start.
		RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.block = new ScopeBlock(coordinator, totalSteps, stepIndex, actionCallback2, $changed, $default,(byte) 5);
		}
	}

    /**
     * Casts the collected state to KybScreen. A value of any other type throws ClassCastException.
     */
    private static final KybScreen getValue(StateValue stateValue) {
		return (KybScreen) stateValue.getValue();
	}

    private static final Unit $KybStepView(KybCoordinator kybCoordinator, int totalSteps, int stepIndex, ActionCallback actionCallback, int changed, int defaults, Composer composer, int force) {
		// OR-ing 1 sets the force bit, so the skip check never passes on this path and the body
		// always runs.
		KybStepView(kybCoordinator, totalSteps, stepIndex, actionCallback, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
		return Unit.INSTANCE;
	}

    /**
     * Public wrapper with the same signature as $KybStepView that forwards every argument to it
     * unchanged.
     */
    public static Unit KybStepView$default(KybCoordinator kybCoordinator, int totalSteps, int stepIndex, ActionCallback actionCallback, int changed, int defaults, Composer composer, int force) {
		return $KybStepView(kybCoordinator, totalSteps, stepIndex, actionCallback, changed, defaults, composer, force);
	}
}
