/*
 * Supplies one shared composable body, with a BankStepState receiver, that emits a box layout node
 * whose single child is a checked CheckRow showing the doc_photo_received string. The composer is
 * driven directly. First, a replace group remembers a SwitchingLambda1 that becomes the box's
 * semantics. Next, a reusable node is created or reused and gets its measure policy, composition
 * locals, key hash and modifier. The row is then emitted inside the node, and the node is closed
 * last. invokeSemantics separately exposes a block that sets value 0 on a semantics scope.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.ActionsHolder;
import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxLayouts;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.Defaults;
import unnamed.KeyHashSetter;
import unnamed.LayoutPolicy;
import unnamed.LocalValueMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeUpdates;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsScope;
import unnamed.SemanticsValues;
import unnamed.SlotMarkers;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.UiHelpers;
import unnamed.UiNodeOps;
import unnamed.Unit;

final class ComposableSingletons$DocumentProgressScreensKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentProgressScreensKt$2 INSTANCE = new ComposableSingletons$DocumentProgressScreensKt$2();

    public ComposableSingletons$DocumentProgressScreensKt$2() {
    }

    /**
     * Public access to the private helper below, which sets value 0 on the given scope and returns
     * Unit.
     */
    public static Unit invokeSemantics(SemanticsScope scope) {
        return invoke$lambda$1$lambda$0(scope);
    }

    private static final Unit invoke$lambda$1$lambda$0(SemanticsScope scope) {
        SemanticsValues.setValue(scope, 0);
        return Unit.INSTANCE;
    }

    /**
     * Runs unless i & 17 equals 16 and the composer is skipping. For example, i=16 while skipping
     * jumps to the group end, and i=17 emits the box.
     */
    public final void invoke(BankStepState bankStepState, Composer composer, int i) {
        if ((i & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Remembered semantics block for the wrapping box
            composerImpl.startReplaceGroup(-396407458);
            // EMPTY means nothing is stored in this slot yet, as on the first pass. In that case a
            // new SwitchingLambda1 is built and stored, and later passes reuse the same object.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == SlotMarkers.EMPTY) {
                remembered = new SwitchingLambda1((byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            ActionsHolder semantics = (ActionsHolder) remembered;
            // Closes the replace group opened above. It must come before the node starts so that
            // groups close in the order they were opened.
            composerImpl.end(false);
            // The remembered object is used, cast to ActionsHolder, as the semantics block on the
            // default modifier, with false as the flag.
            Modifier2 modifier = SemanticsModifiers.withSemantics(ComposeDefaults.modifier, false, semantics);
            // Box layout node holding the check row
            LayoutPolicy measurePolicy = BoxLayouts.measurePolicy(Defaults.alignment, false);
            // The hash, locals and materialized modifier are all captured before the node group
            // opens.
            int keyHash = CompositeKeys.currentHash(composerImpl);
            LocalValueMap locals = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, modifier);
            NodeFactory factory = UiNodeOps.create;
            composerImpl.startReusableNode();
            // A new node is built from the factory only while inserting; on recomposition, the
            // existing node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            UiHelpers.set(composerImpl, UiNodeOps.setMeasurePolicy, measurePolicy);
            UiHelpers.set(composerImpl, UiNodeOps.setLocals, locals);
            KeyHashSetter keyHashSetter = UiNodeOps.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from keyHash, so an unchanged node skips the write.
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeUpdates.setKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            UiHelpers.set(composerImpl, UiNodeOps.setModifier, materialized);
            // The row is emitted after the node is fully set up and before end(true), which makes
            // it the box's child. It receives the text, true and false, with 48 and 4 as trailing
            // ints.
            ProblemScreenKt.CheckRow(StringResources.stringResource(composerImpl, R.string.doc_photo_received), true, false, composerImpl, 48, 4);
            // Closes the node group opened by startReusableNode. It has to pair with that call.
            composerImpl.end(true);
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }

    /**
     * Generic entry point that casts the receiver and composer, unboxes the flags, delegates and
     * returns Unit.
     */
    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((BankStepState) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
