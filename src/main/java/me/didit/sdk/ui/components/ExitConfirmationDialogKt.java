/*
 * Shows an alert dialog that asks whether to leave, with a full-width error-colored exit button
 * above a primary stay button. ExitConfirmationDialog follows the composer's skip protocol for its
 * two callbacks and passes onStay as the dialog's first argument. It builds the button column in a
 * remembered composable lambda and supplies the other dialog slots from ComposableSingletons
 * lambdas, using the panel radius and theme background. On invalidation the scope calls back
 * through a ScreenLambda holding the same callbacks and flags.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.Buttons;
import unnamed.ChipDefaults;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.LocalValues;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.ParamPair;
import unnamed.RecomposeScope;
import unnamed.RoundedShape;
import unnamed.ScreenLambda;
import unnamed.ShapeFactory;
import unnamed.SharedLambda;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.UiNode;
import unnamed.UiNodeSetters;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;

public final class ExitConfirmationDialogKt {
	/**
	 * onExit uses changed-mask bits 1-2 and onStay uses bits 4-5. In each slot 4 or 32 means
	 * changed, and 2 or 16 means same.
	 */
	public static final void ExitConfirmationDialog(final ActionCallback onExit, final ActionCallback onStay, final Composer jo, final int i) {
		int i_0;
		onExit.getClass();
		onStay.getClass();
		ComposerImpl jorg = (ComposerImpl)jo;
		jorg.startRestartGroup(1155460720);
		if ((i & 6) == 0) {
			i_0 = (jorg.changedInstance(onExit) ? 4 : 2) | i;
		}
		else {
			i_0 = i;
		}
		if ((i & 48) == 0) {
			i_0 |= jorg.changedInstance(onStay) ? 32 : 16;
		}
		// Body work runs unless both callbacks read "same" with bit 0 clear, which is 2|16=18
		// under mask 19.
		if ((i_0 & 19) != 18 || !jorg.isSkipping()) {
			final RoundedShape shape = ShapeFactory.rounded(DiditDimensions.INSTANCE.getRadiusPanel_D9Ej5fM());
			final long v = ThemeManager.INSTANCE.getBackground_0d7_KjU();
			// The content lambda is remembered under a fixed key, so the same instance is passed
			// on each recomposition.
			SdkAlertDialogKt.SdkAlertDialog_88mDfTA(onStay, ComposableLambdas.remember(-1452499544, new BinaryFunction() {
				public final void invoke(final Composer jo, final int i) {
					// The content block skips its own work when its changed flags report nothing
					// new.
					if ((i & 3) != 2 || !((ComposerImpl)jo).isSkipping()) {
						final Modifier fillWidth = androidx.compose.foundation.layout.d.e(ComposeDefaults.INSTANCE, 1.0f);
						final DiditDimensions INSTANCE = DiditDimensions.INSTANCE;
						// The column fills the width and gets spacingSM of padding on the side
						// given by its fourth argument.
						final Modifier m = androidx.compose.foundation.layout.a.m(fillWidth, 0.0f, 0.0f, 0.0f, INSTANCE.getSpacingSM_D9Ej5fM(), 7);
						// The buttons are stacked in a column with a spacingSM gap and start
						// alignment.
						final ParamPair policy = CompositionPairs.columnPolicy(new SpacedArrangement(INSTANCE.getSpacingSM_D9Ej5fM(), true, SharedLambda.DEFAULT_ALIGNMENT), Defaults.START, jo, 6);
						final int compoundKeyHash = CompositeKeys.currentHash(jo);
						final LocalValues locals = ((ComposerImpl)jo).currentCompositionLocalMap();
						final Modifier modifier_1 = ModifierMaterializer.materialize(jo, m);
						UiNode.COMPANION.getClass();
						final NodeFactory b = UiNodeSetters.CONSTRUCTOR;
						((ComposerImpl)jo).startReusableNode();
						if (((ComposerImpl)jo).inserting) {
							((ComposerImpl)jo).createNode(b);
						}
						else {
							((ComposerImpl)jo).useNode();
						}
						Updater.set(jo, UiNodeSetters.SET_MEASURE_POLICY, policy);
						Updater.set(jo, UiNodeSetters.SET_LOCALS, locals);
						final SharedLambda g = UiNodeSetters.SET_KEY_HASH;
						// The key hash is written on insertion or when it no longer matches the
						// remembered value.
						if (((ComposerImpl)jo).inserting || !BitmapIdentityChecker.areEqual(((ComposerImpl)jo).rememberedValue(), compoundKeyHash)) {
							ComposeSupport.updateKeyHash(compoundKeyHash, (ComposerImpl)jo, compoundKeyHash, g);
						}
						Updater.set(jo, UiNodeSetters.SET_MODIFIER, modifier_1);
						// Both buttons share this modifier, which gives full width at the theme's
						// button height.
						final Modifier buttonModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(ComposeDefaults.INSTANCE, 1.0f), INSTANCE.getButtonHeight_D9Ej5fM(), 0.0f, 2);
						final ThemeManager manager = ThemeManager.INSTANCE;
						final RoundedShape buttonShape = ShapeFactory.rounded(manager.getRadiusButton_D9Ej5fM());
						final androidx.compose.foundation.layout.PaddingValues padding = ChipDefaults.CONTENT_PADDING;
						// The exit button uses the error color for its container and the theme's
						// button text color. Its label comes from a singleton lambda.
						Buttons.button(onExit, buttonModifier, false, buttonShape, ChipDefaults.colors(DiditColors.INSTANCE.getError_0d7_KjU(), manager.getButtonText1_0d7_KjU(), 0L, 0L, jo, 12), null, null, ComposableSingletons$ExitConfirmationDialogKt.INSTANCE.getLambda_1$sdk_core_release(), jo, 805306416, 484);
						// The stay button shows the localized exit_confirmation_stay string and
						// calls onStay.
						PrimaryButtonKt.PrimaryButton_CkWFChI(StringResources.get(jo, R.string.exit_confirmation_stay), onStay, null, false, false, null, null, null, null, null, jo, 0, 1020);
						((ComposerImpl)jo).end(true);
					}
					else {
						((ComposerImpl)jo).skipToGroupEnd();
					}
				}

				@Override
				public Object invoke(final Object o, final Object o1) {
					invoke((Composer)o, ((Number)o1).intValue());
					return Unit.INSTANCE;
				}
			}, jorg), null, null, (Function2) ComposableSingletons$ExitConfirmationDialogKt.INSTANCE.getLambda_2$sdk_core_release(), (Function2) ComposableSingletons$ExitConfirmationDialogKt.INSTANCE.getLambda_3$sdk_core_release(), shape, v, jorg, i_0 >> 3 & 0xE | 0x36C30, 4);
		}
		else {
			jorg.skipToGroupEnd();
		}
		final RecomposeScope scope = jorg.endRestartGroup();
		if (scope != null) {
			// The restart passes the original flags, which the lambda forwards with bit 0 set so
			// the restart is not skipped.
			scope.block = new ScreenLambda(onExit, onStay, i, (byte)10);
		}
	}

	private static final Unit ExitConfirmationDialog$lambda$0(final ActionCallback onExit, final ActionCallback onStay, final int i, final Composer jo, final int changed) {
		// ORing 1 into the flags sets bit 0, so the skip test fails and the dialog body runs
		// again.
		ExitConfirmationDialog(onExit, onStay, jo, UpdateFlags.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	public static Unit recomposeExitConfirmationDialog(final ActionCallback onExit, final ActionCallback onStay, final int i, final Composer jo, final int changed) {
		return ExitConfirmationDialog$lambda$0(onExit, onStay, i, jo, changed);
	}
}
