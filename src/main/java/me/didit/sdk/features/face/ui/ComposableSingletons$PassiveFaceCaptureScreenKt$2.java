/*
 * A column-scoped composable body, shared through INSTANCE, that emits a centred column holding a
 * circular progress indicator and a preparing-camera label. It builds the column node by hand:
 * remember the measure policy, start the reusable node, set the policy, context, key hash and
 * modifier, draw the children, then end the group.
 */
package me.didit.sdk.features.face.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.AlignmentHorizontal;
import unnamed.BitmapIdentityChecker;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.CompositeHashes;
import unnamed.CompositionContext;
import unnamed.CompositionKeys;
import unnamed.CompositionPairs;
import unnamed.ComposeConstructor;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeFns;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Defaults;
import unnamed.IconBrushDefaults;
import unnamed.Layout;
import unnamed.Modifier2;
import unnamed.ModifierComposables;
import unnamed.ParamPair;
import unnamed.ProgressIndicatorKt;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.Updater;

final class ComposableSingletons$PassiveFaceCaptureScreenKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$PassiveFaceCaptureScreenKt$2 INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt$2();

    public ComposableSingletons$PassiveFaceCaptureScreenKt$2() {
    }

    /**
     * There is no skip check here, unlike the other bodies, so the column and its children are
     * emitted on every invocation.
     */
    public final void invoke(ColumnScope columnScope, Composer composer, int changed) {
        AlignmentHorizontal alignment = Defaults.centerHorizontally;
        float spacingMD_D9Ej5fM = DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM();
        // The column policy uses the theme's medium spacing between children, and children are
        // centred horizontally. The pair is remembered, so the same policy object is reused across
        // recompositions.
        ParamPair measurePolicy = CompositionPairs.rememberPair(new ColumnMeasurePolicy(spacingMD_D9Ej5fM, true, Layout.START), alignment, composer, 54);
        // Read before the node is started, so the value compared below belongs to this call site.
        int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        CompositionContext context = composerImpl.getCompositionContext();
        ComposeDefaults base = ComposeDefaults.INSTANCE;
        Modifier2 modifier = ModifierComposables.materialize(composer, base);
        ComposeConstructor constructor = ComposeNodeFns.CONSTRUCTOR;
        // Emit the column node, creating it on first composition and reusing it afterwards.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, ComposeNodeFns.SET_MEASURE_POLICY, measurePolicy);
        Updater.set(composer, ComposeNodeFns.SET_COMPOSITION_CONTEXT, context);
        Layout setHash = ComposeNodeFns.SET_HASH;
        // The hash is written only when the node is new or the stored hash differs, which avoids
        // redundant updates during recomposition.
        if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.getCurrentCompositeKeyHash(), keyHash)) {
            CompositeHashes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setHash);
        }
        Updater.set(composer, ComposeNodeFns.SET_MODIFIER, modifier);
        Modifier2 indicatorModifier = d.o(base, 32.0f);
        ThemeManager manager = ThemeManager.INSTANCE;
        // The indicator is drawn with the onBackground colour and a stroke of 3.0f. Its track is
        // the same colour at 0.2 alpha, so it stays visible against the same background as the
        // label.
        ProgressIndicatorKt.circularProgressIndicator(indicatorModifier, manager.getOnBackground_0d7_KjU(), 3.0f,
                IconBrushDefaults.withAlpha(0.2f, manager.getOnBackground_0d7_KjU()), 0, composer, 390, 16);
        String label = StringResources.resolve(composer, R.string.common_preparing_camera);
        TextStyle body = DiditTypography.INSTANCE.getBody();
        // The label uses the body text style and the onBackground colour. The final mask 65530
        // tells the renderer which of the preceding arguments to replace with their defaults.
        TextStyleRenderer.render(label, null, manager.getOnBackground_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer, 0, 0,
                65530);
        // Closes the group opened by startReusableNode. Without it, the composer's group structure
        // would be left unbalanced.
        composerImpl.endGroup(true);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
