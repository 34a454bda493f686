/*
 * Composes, as a shared lambda taking a BankStepState receiver, a column of two CheckRow items
 * labelled from the nfc_checking_read and nfc_checking_genuine string resources. Unless it may
 * skip, it starts a layout node with a column measure policy built from CheckSpec(12.0f, ...) and
 * StartCenter alignment. It then sets locals, key hash and modifier, emits the two rows and closes
 * the node.
 */
package me.didit.sdk.features.nfc.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.CheckSpec;
import unnamed.CompositeHash;
import unnamed.ComposeDefaults;
import unnamed.ComposeFunctions;
import unnamed.ComposeNodeHolder;
import unnamed.Composer;
import unnamed.ComposerAux;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.LocalMapWrapper;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.LayoutNodeSetters;
import unnamed.ModifierResolver;
import unnamed.Modifier2;
import unnamed.NodeConstructor;
import unnamed.ParamPair;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$NfcProblemViewKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$NfcProblemViewKt$2 INSTANCE = new ComposableSingletons$NfcProblemViewKt$2();

    public ComposableSingletons$NfcProblemViewKt$2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((BankStepState) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState ProblemCard, Composer composer, int i) {
        // getClass throws NullPointerException on a null receiver before any composition work, so
        // a missing receiver fails at once.
        ProblemCard.getClass();
        // Bit 4 set and bit 0 clear, with a skipping composer, keeps the previous output; flags 16
        // give 16 & 17 = 16 and skip, flags 17 give 17 and run.
        if ((i & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        Modifier2 modifierFillWidthMax = d.e(d.u(ComposeDefaults.Companion, 280.0f, 1), 1.0f);
        ParamPair columnMeasurePolicy = CompositionPairs.columnMeasurePolicy(new CheckSpec(12.0f, true, ComposeFunctions.Default), Defaults.StartCenter, composer, 6);
        int compositeKeyHash = CompositeHash.currentCompositeKeyHash(composer);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        LocalMapWrapper currentCompositionLocalMap = composerImpl2.currentCompositionLocalMap();
        Modifier2 materializedModifier = ModifierResolver.resolve(composer, modifierFillWidthMax);
        ComposeNodeHolder.Node.getClass();
        NodeConstructor constructor = LayoutNodeSetters.Constructor;
        composerImpl2.startNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(constructor);
        } else {
            composerImpl2.useNode();
        }
        ComposerUpdater.set(composer, LayoutNodeSetters.SetMeasurePolicy, columnMeasurePolicy);
        ComposerUpdater.set(composer, LayoutNodeSetters.SetLocalMap, currentCompositionLocalMap);
        ComposeFunctions setCompositeKeyHash = LayoutNodeSetters.SetCompositeKeyHash;
        // Writes the key hash only on insertion or when it differs from the remembered value.
        if (composerImpl2.inserting || !BitmapIdentityChecker.matches(composerImpl2.rememberedValue(), compositeKeyHash)) {
            ComposerAux.updateCompositeKeyHash(compositeKeyHash, composerImpl2, compositeKeyHash, setCompositeKeyHash);
        }
        ComposerUpdater.set(composer, LayoutNodeSetters.SetModifier, materializedModifier);
        String strStringResource = StringResources.stringResource(composer, R.string.nfc_checking_read);
        // Both rows pass the same 48 and 4 flags; they differ only in label and in the second
        // argument, true for the read row and false for the genuine row.
        ProblemScreenKt.CheckRow(strStringResource, true, false, composer, 48, 4);
        String strStringResource2 = StringResources.stringResource(composer, R.string.nfc_checking_genuine);
        ProblemScreenKt.CheckRow(strStringResource2, false, false, composer, 48, 4);
        composerImpl2.end(true);
    }
}
