/*
 * Composes, as a shared lambda with no parameters, a center-aligned box whose semantics modifier
 * carries a remembered action, with one RunningRing child given 56 and 3 as its float arguments.
 * The body runs only when the composer cannot skip it. It opens a replace group to remember the
 * action, then starts a layout node and sets its measure policy, composition locals, key hash and
 * modifier in that order. Finally it emits the ring and closes the node.
 */
package me.didit.sdk.features.nfc.ui;

import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxComposables;
import unnamed.CompositeHash;
import unnamed.ComposeDefaults;
import unnamed.ComposeFunctions;
import unnamed.ComposeNodeHolder;
import unnamed.Composer;
import unnamed.ComposerAux;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.LocalMapWrapper;
import unnamed.DerivedValueFactory;
import unnamed.Defaults;
import unnamed.LayoutNodeSetters;
import unnamed.MeasurePolicy;
import unnamed.ModifierResolver;
import unnamed.Modifier2;
import unnamed.NodeConstructor;
import unnamed.TextDelegate;
import unnamed.TextSetter;
import unnamed.Unit;

final class ComposableSingletons$NfcProblemViewKt$1 implements BinaryFunction {
    public static final ComposableSingletons$NfcProblemViewKt$1 INSTANCE = new ComposableSingletons$NfcProblemViewKt$1();

    public ComposableSingletons$NfcProblemViewKt$1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The group is skipped and the earlier output kept only when the low two flag bits equal 2
        // and the composer also reports that it may skip.
        if ((i & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(281337025);
        Object rememberedValue = composerImpl2.rememberedValue();
        // The action is built only on first composition and then stored, so later recompositions
        // reuse the same instance and the semantics modifier stays equal.
        if (rememberedValue == ComposerEmpty.Empty) {
            rememberedValue = (ActionsHolder) receiver -> invokeClearSemantics((TextDelegate) receiver);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        ActionsHolder clearSemanticsAction = (ActionsHolder) rememberedValue;
        // Closes the replace group opened for the remembered action; end(false) pairs with
        // startReplaceGroup, while end(true) below closes the layout node.
        composerImpl2.end(false);
        Modifier2 clearAndSetSemantics = DerivedValueFactory.semantics(ComposeDefaults.Companion, false, clearSemanticsAction);
        MeasurePolicy maybeCachedBoxMeasurePolicy = BoxComposables.maybeCachedBoxMeasurePolicy(Defaults.Center, false);
        int compositeKeyHash = CompositeHash.currentCompositeKeyHash(composerImpl2);
        LocalMapWrapper currentCompositionLocalMap = composerImpl2.currentCompositionLocalMap();
        Modifier2 materializedModifier = ModifierResolver.resolve(composerImpl2, clearAndSetSemantics);
        ComposeNodeHolder.Node.getClass();
        NodeConstructor constructor = LayoutNodeSetters.Constructor;
        composerImpl2.startNode();
        // A new node is created on first insertion; on recomposition the existing node is reused
        // and only its properties are updated.
        if (composerImpl2.inserting) {
            composerImpl2.createNode(constructor);
        } else {
            composerImpl2.useNode();
        }
        ComposerUpdater.set(composer, LayoutNodeSetters.SetMeasurePolicy, maybeCachedBoxMeasurePolicy);
        ComposerUpdater.set(composer, LayoutNodeSetters.SetLocalMap, currentCompositionLocalMap);
        ComposeFunctions setCompositeKeyHash = LayoutNodeSetters.SetCompositeKeyHash;
        // Rewrites the key hash only when inserting or when the stored value no longer matches, so
        // an unchanged hash costs no write.
        if (composerImpl2.inserting || !BitmapIdentityChecker.matches(composerImpl2.rememberedValue(), compositeKeyHash)) {
            ComposerAux.updateCompositeKeyHash(compositeKeyHash, composerImpl2, compositeKeyHash, setCompositeKeyHash);
        }
        ComposerUpdater.set(composer, LayoutNodeSetters.SetModifier, materializedModifier);
        ProblemScreenKt.RunningRing_i1RSzL4(56.0f, 3.0f, composerImpl2, 54);
        composerImpl2.end(true);
    }

    public static Unit invokeClearSemantics(TextDelegate clearAndSetSemantics) {
        return invokeClearSemantics$lambda$0(clearAndSetSemantics);
    }

    /**
     * Checks the receiver is non-null through getClass, which throws on null, then calls
     * TextSetter.clear on it with 0.
     */
    private static final Unit invokeClearSemantics$lambda$0(TextDelegate clearAndSetSemantics) {
        clearAndSetSemantics.getClass();
        TextSetter.clear(clearAndSetSemantics, 0);
        return Unit.INSTANCE;
    }
}
