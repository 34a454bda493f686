/*
 * Shows, only in sandbox sessions, a titled row of sample document images that the user can pick
 * instead of capturing a real document. SandboxDocumentSampleStrip reads the session step data
 * held by DiditSdk. It emits nothing unless that data exists, is marked sandbox, and
 * SandboxSampleDocuments returns at least one sample for the given country, document type and
 * side; otherwise it passes a row-content lambda to SandboxSampleSection. SandboxSingleSampleStrip
 * does the same for one fixed image and label after the same sandbox check. SandboxSampleSection
 * draws an upper-cased title, a spacer and a row, then runs the lambda inside that row, where each
 * cell is a SandboxSampleCard. Every composable builds per-parameter change flags, skips its body
 * when nothing changed, and registers a restart block that calls it again with the same arguments.
 */
package me.didit.sdk.features.sandbox.ui;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.features.sandbox.SandboxSampleDocument;
import me.didit.sdk.features.sandbox.SandboxSampleDocuments;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Alignments;
import unnamed.AlphaModifiers;
import unnamed.BitmapIdentityChecker;
import unnamed.ClipModifierFactory;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicyFactory;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeConstants;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeNodeInitializer;
import unnamed.Composer;
import unnamed.ComposerBinding;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionKeys;
import unnamed.CornerShapes;
import unnamed.DocumentSampleStripRestart;
import unnamed.EmptyIconContent;
import unnamed.IconComposable;
import unnamed.IconPainter;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeUpdateKey;
import unnamed.NodeUpdater;
import unnamed.PainterLoader;
import unnamed.RowItemScope;
import unnamed.RowItemScopeInstance;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicyFactory;
import unnamed.SampleSectionRestart;
import unnamed.ScopeUpdateScope;
import unnamed.SingleSampleStripRestart;
import unnamed.SpacedArrangement;
import unnamed.SpacerComposable;
import unnamed.StringResources;
import unnamed.SurfaceShape;
import unnamed.TextStyleBuilder;
import unnamed.TextStyleRenderer;
import unnamed.TextUnits;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;

/**
 * Holds only static composables and their restart helpers, with no shared mutable state: every
 * value comes from the parameters or from DiditSdk's session step data.
 */
public final class SandboxSampleStripKt {

    /**
     * Parameter i carries three change bits per parameter, starting at bit 1 in declaration order
     * (countryCode 6, documentType 48, isBackSide 384, enabled 3072, onSampleSelected 24576,
     * modifier2 196608), and bit 0 forces the body to run. Parameter i2 has one bit per parameter
     * for arguments the caller omitted, of which only modifier2 gets a default.
     */
    public static void SandboxDocumentSampleStrip(String countryCode, DocumentType documentType, boolean isBackSide, boolean enabled, ActionsHolder onSampleSelected, Modifier2 modifier2, Composer composer, int i, int i2) {
        // Throws NullPointerException at once when no selection handler is given.
        onSampleSelected.getClass();
        ComposerImpl composerImplK = (ComposerImpl) composer;
        // Every return path below must call endRestartGroup to close this group, which is why each
        // early exit repeats that call.
        composerImplK.startRestartGroup(-1677734799);
        int i3;
        // An omitted argument is marked static with both bits (6). When the caller's bits say
        // nothing, the value is compared with the previous composition and recorded as changed (4)
        // or unchanged (2).
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImplK.changed(countryCode) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImplK.changed(documentType) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImplK.changedBoolean(isBackSide) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composerImplK.changedBoolean(enabled) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composerImplK.changedInstance(onSampleSelected) ? 16384 : 8192;
        }
        // Kept in i4 because the same test later decides whether modifier2 is replaced with
        // ComposeDefaults.INSTANCE.
        int i4 = i2 & 32;
        if (i4 != 0) {
            i3 |= 196608;
        } else if ((i & 196608) == 0) {
            i3 |= composerImplK.changed(modifier2) ? 131072 : 65536;
        }
        // The mask keeps bit 0 and the low bit of every slot. With all six arguments unchanged the
        // flags are 2|16|128|1024|8192|65536 = 74898, so the body is skipped only when nothing
        // changed, bit 0 is clear and the composer allows skipping.
        if ((i3 & 74899) == 74898 && composerImplK.getSkipping()) {
            composerImplK.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                // The default is applied only on the path that runs the body; a skipped call keeps
                // the argument as passed.
                modifier2 = ComposeDefaults.INSTANCE;
            }
            SessionStepData sessionStepData$sdk_core_release = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            // Without session data nothing is emitted, but the restart block is still registered
            // so a later recomposition runs this check again.
            if (sessionStepData$sdk_core_release == null) {
                ScopeUpdateScope scopeUpdateScopeT = composerImplK.endRestartGroup();
                if (scopeUpdateScopeT != null) {
                    scopeUpdateScopeT.updateBlock = new DocumentSampleStripRestart(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier2, i, i2, (byte) 0);
                    return;
                }
                return;
            }
            // Outside a sandbox session the strip is empty. The tag byte differs on each exit
            // path, while the four documentSampleStripRestart helpers all make the same call.
            if (!sessionStepData$sdk_core_release.isSandbox()) {
                ScopeUpdateScope scopeUpdateScopeT2 = composerImplK.endRestartGroup();
                if (scopeUpdateScopeT2 != null) {
                    scopeUpdateScopeT2.updateBlock = new DocumentSampleStripRestart(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier2, i, i2, (byte) 1);
                    return;
                }
                return;
            }
            // The list depends on the documents the session allows and expects as well as on
            // countryCode, documentType and isBackSide; an empty result hides the whole section,
            // title included.
            List<SandboxSampleDocument> listAvailableSamples = SandboxSampleDocuments.INSTANCE.availableSamples(sessionStepData$sdk_core_release.getDocumentsAllowed(), sessionStepData$sdk_core_release.getExpectedDocumentTypes(), countryCode, documentType, isBackSide);
            if (listAvailableSamples.isEmpty()) {
                ScopeUpdateScope scopeUpdateScopeT3 = composerImplK.endRestartGroup();
                if (scopeUpdateScopeT3 != null) {
                    scopeUpdateScopeT3.updateBlock = new DocumentSampleStripRestart(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier2, i, i2, (byte) 2);
                    return;
                }
                return;
            }
            // modifier2's bits sit at 16-17 here, so shifting right by 15 and masking with 14
            // moves them into the first slot of SandboxSampleSection; for example, changed 131072
            // becomes 4. The 48 marks the newly made lambda as static.
            SandboxSampleSection(modifier2, ComposableLambdas.composableLambda(349116391, new SandboxSampleStripKt$SandboxDocumentSampleStrip$3(listAvailableSamples, isBackSide, enabled, onSampleSelected), composerImplK), composerImplK, ((i3 >> 15) & 14) | 48, 0);
        }
        // Reached both after skipping and after drawing the section; tag 3 marks this shared exit.
        ScopeUpdateScope scopeUpdateScopeT4 = composerImplK.endRestartGroup();
        if (scopeUpdateScopeT4 != null) {
            scopeUpdateScopeT4.updateBlock = new DocumentSampleStripRestart(countryCode, documentType, isBackSide, enabled, onSampleSelected, modifier2, i, i2, (byte) 3);
        }
    }

    /**
     * Re-enters the strip with the flags it was first called with, ORing in bit 0, which the skip
     * test at the top requires to be clear, before passing them through
     * UpdateFlags.updateChangedFlags. i2 is handed back unchanged, so the same default still
     * applies.
     */
    private static Unit documentSampleStripRestart1(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        SandboxDocumentSampleStrip(str, documentType, z, z2, actionsHolder, modifier2, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Makes exactly the same call as documentSampleStripRestart1, as do the next two helpers.
     */
    private static Unit documentSampleStripRestart2(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        SandboxDocumentSampleStrip(str, documentType, z, z2, actionsHolder, modifier2, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static Unit documentSampleStripRestart3(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        SandboxDocumentSampleStrip(str, documentType, z, z2, actionsHolder, modifier2, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static Unit documentSampleStripRestart4(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        SandboxDocumentSampleStrip(str, documentType, z, z2, actionsHolder, modifier2, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws one card: a column with the image loaded from drawable resource i above the label str,
     * which is also passed to IconComposable.image. Flags use the same three-bit slots (i 6, str
     * 48, z 384, actionCallback 3072, modifier2 24576), with i3 marking omitted arguments, of
     * which only modifier2 gets a default.
     */
    static void SandboxSampleCard(int i, String str, boolean z, ActionCallback actionCallback, Modifier2 modifier2, Composer composer, int i2, int i3) {
        int i4 = i2;
        ComposerImpl composerImplK = (ComposerImpl) composer;
        composerImplK.startRestartGroup(323298517);
        int i5 = i3 & 1;
        if (i5 != 0) {
            i4 |= 6;
        } else if ((i2 & 6) == 0) {
            i4 |= composerImplK.changedInt(i) ? 4 : 2;
        }
        int i6 = i3 & 2;
        if (i6 != 0) {
            i4 |= 48;
        } else if ((i2 & 48) == 0) {
            i4 |= composerImplK.changed(str) ? 32 : 16;
        }
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 384) == 0) {
            i4 |= composerImplK.changedBoolean(z) ? 256 : 128;
        }
        int i7 = i3 & 8;
        if (i7 != 0) {
            i4 |= 3072;
        } else if ((i2 & 3072) == 0) {
            i4 |= composerImplK.changedInstance(actionCallback) ? 2048 : 1024;
        }
        int i8 = i3 & 16;
        if (i8 != 0) {
            i4 |= 24576;
        } else if ((i2 & 24576) == 0) {
            i4 |= composerImplK.changed(modifier2) ? 16384 : 8192;
        }
        Modifier2 modifier22 = modifier2;
        // 9363 keeps bit 0 and the low bit of each of the five slots; 2|16|128|1024|8192 = 9362
        // means every argument was unchanged.
        if ((i4 & 9363) == 9362 && composerImplK.getSkipping()) {
            composerImplK.skipToGroupEnd();
        } else {
            if (i8 != 0) {
                modifier22 = ComposeDefaults.INSTANCE;
            }
            // disabled cards are dimmed and not clickable
            Modifier2 modifierD = AlphaModifiers.withAlpha(androidx.compose.foundation.a.f(modifier22, z, null, null, actionCallback, 6), z ? 1.0f : 0.6f);
            float spacingXXS = DiditDimensions.INSTANCE.getSpacingXXS_D9Ej5fM();
            // Lays out image and label top to bottom, start-aligned, with the XXS spacing between
            // them.
            ColumnMeasurePolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new SpacedArrangement(spacingXXS, true, NodeUpdateKey.SPACED_ALIGNMENT), Alignments.START, composerImplK, 6);
            // Hash, locals and the materialized modifier are gathered first and written into the
            // node by the setters below once it exists.
            int hash = CompositeKeyHasher.currentHash(composerImplK);
            ComposerBinding currentLocals = composerImplK.getCurrentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(composerImplK, modifierD);
            ComposeNodeInitializer.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeConstants.CONSTRUCTOR;
            // On first composition (inserting) a new node is created; later compositions reuse it
            // and only the setters update it. The node stays open until end(true) after the label.
            composerImplK.startReusableNode();
            if (composerImplK.inserting) {
                composerImplK.createNode(constructor);
            } else {
                composerImplK.useNode();
            }
            NodeUpdater.set(composerImplK, ComposeNodeConstants.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImplK, ComposeNodeConstants.SET_LOCALS, currentLocals);
            NodeUpdateKey setCompositeKeyHash = ComposeNodeConstants.SET_COMPOSITE_KEY_HASH;
            // The hash is written only when the node is new or the remembered value differs from
            // it.
            if (composerImplK.inserting || !BitmapIdentityChecker.areEqual(composerImplK.rememberedValue(), hash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(hash, composerImplK, hash, setCompositeKeyHash);
            }
            NodeUpdater.set(composerImplK, ComposeNodeConstants.SET_MODIFIER, composed);
            // i4 & 14 forwards the resource id's change bits as the first slot of painterResource.
            IconPainter resource = PainterLoader.painterResource(i, composerImplK, i4 & 14);
            // The image is clipped to 8-unit rounded corners before the Surface2 background is
            // applied in the next call.
            Modifier2 modifierBackground = ClipModifierFactory.clip(androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.d.e(ComposeDefaults.INSTANCE, 1.0f), 1.3333334f), CornerShapes.roundedCorners(8.0f));
            ThemeManager manager = ThemeManager.INSTANCE;
            // (i4 & 112) forwards the label's bits unchanged because str is also the second
            // argument here; 24576 marks the fifth argument, EmptyIconContent.INSTANCE, as static.
            IconComposable.image(resource, str, androidx.compose.foundation.a.b(modifierBackground, manager.getSurface2_0d7_KjU(), SurfaceShape.RECTANGLE), null, EmptyIconContent.INSTANCE, 0.0f, null, composerImplK, (i4 & 112) | 24576, 104);
            // A copy of the small caption style with its font size set to 14 sp.
            TextStyleBuilder textStyle = TextStyleBuilder.copy(DiditTypography.INSTANCE.getSmallCaption(), 0L, TextUnits.sp(14), null, null, null, 0L, 0L, null, 0, 16777213);
            // The label moves from this card's second slot to the first slot of text, so its bits
            // shift right by 3: changed 32 becomes 4.
            TextStyleRenderer.text(str, null, manager.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, textStyle, composerImplK, (i4 >> 3) & 14, 3120, 55290);
            // Closes the column node opened by startReusableNode above.
            composerImplK.end(true);
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImplK.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            // A final copy is needed for the lambda; it holds the modifier after defaulting, while
            // the flags passed on are the original i2 and i3.
            final Modifier2 modifier4 = modifier22;
            scopeUpdateScopeT.updateBlock = (given0, given1) -> runSampleCardRestart(i, str, z, actionCallback, modifier4, i2, i3, (Composer) given0, (Integer) given1);
        }
    }

    /**
     * Re-enters SandboxSampleCard with bit 0 ORed into its original flags before
     * UpdateFlags.updateChangedFlags.
     */
    private static Unit sampleCardRestart(int i, String str, boolean z, ActionCallback actionCallback, Modifier2 modifier2, int i2, int i3, Composer composer, int i4) {
        SandboxSampleCard(i, str, z, actionCallback, modifier2, composer, UpdateFlags.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    /**
     * Draws the section frame: a column with the title, an XS spacer and a row with SM spacing
     * between cells, which is filled by invoking threeArgFunction with the row scope. Slot 0 of i
     * is modifier2 (mask 6), and slot 1 is the content lambda (mask 48).
     */
    private static void SandboxSampleSection(Modifier2 modifier2, ThreeArgFunction threeArgFunction, Composer composer, int i, int i2) {
        int i3 = i;
        ComposerImpl composerImplK = (ComposerImpl) composer;
        composerImplK.startRestartGroup(188931728);
        if ((i2 & 1) != 0) {
            i3 |= 6;
        } else if ((i & 6) == 0) {
            i3 |= composerImplK.changed(modifier2) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImplK.changedInstance(threeArgFunction) ? 32 : 16;
        }
        // 19 keeps bit 0 and the low bits of both slots; 2|16 = 18 means both arguments were
        // unchanged.
        if ((i3 & 19) == 18 && composerImplK.getSkipping()) {
            composerImplK.skipToGroupEnd();
        } else {
            if ((i2 & 1) != 0) {
                modifier2 = ComposeDefaults.INSTANCE;
            }
            Modifier2 modifierE = androidx.compose.foundation.layout.d.e(modifier2, 1.0f);
            // This column adds no spacing of its own; the gap below the title comes from the
            // spacer.
            ColumnMeasurePolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(CompositionKeys.TOP, Alignments.START, composerImplK, 0);
            int hash = CompositeKeyHasher.currentHash(composerImplK);
            ComposerBinding currentLocals = composerImplK.getCurrentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(composerImplK, modifierE);
            ComposeNodeInitializer.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeConstants.CONSTRUCTOR;
            composerImplK.startReusableNode();
            if (composerImplK.inserting) {
                composerImplK.createNode(constructor);
            } else {
                composerImplK.useNode();
            }
            NodeUpdateKey setMeasurePolicy = ComposeNodeConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImplK, setMeasurePolicy, columnPolicy);
            NodeUpdateKey setLocals = ComposeNodeConstants.SET_LOCALS;
            NodeUpdater.set(composerImplK, setLocals, currentLocals);
            NodeUpdateKey setCompositeKeyHash = ComposeNodeConstants.SET_COMPOSITE_KEY_HASH;
            if (composerImplK.inserting || !BitmapIdentityChecker.areEqual(composerImplK.rememberedValue(), hash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(hash, composerImplK, hash, setCompositeKeyHash);
            }
            NodeUpdateKey setModifier = ComposeNodeConstants.SET_MODIFIER;
            NodeUpdater.set(composerImplK, setModifier, composed);
            // Upper-casing with Locale.ROOT gives the same title on every device locale, for
            // instance avoiding the Turkish dotted capital I.
            String str = StringResources.stringResource(composerImplK, R.string.sandbox_sample_document_title).toUpperCase(Locale.ROOT);
            str.getClass();
            TextStyleBuilder smallCaption = DiditTypography.INSTANCE.getSmallCaption();
            TextStyleRenderer.text(str, null, ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallCaption, composerImplK, 0, 0, 65530);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            SpacerComposable.spacer(composerImplK, androidx.compose.foundation.layout.d.g(ComposeDefaults.INSTANCE, dimensions.getSpacingXS_D9Ej5fM()));
            Modifier2 modifierE2 = androidx.compose.foundation.layout.d.e(ComposeDefaults.INSTANCE, 1.0f);
            float spacingSM = dimensions.getSpacingSM_D9Ej5fM();
            SpacedArrangement rowArrangement = new SpacedArrangement(spacingSM, true, NodeUpdateKey.SPACED_ALIGNMENT);
            // Shifts the lambda's change bits (slot 1, bits 4-6) left by 6 into bits 10-12; 54
            // marks the row's first two arguments as static. Example: unchanged 16 becomes 1024,
            // so i4 = 1078.
            int i4 = ((i3 << 6) & 7168) | 54;
            RowMeasurePolicy rowPolicy = RowPolicyFactory.rowMeasurePolicy(rowArrangement, Alignments.TOP, composerImplK, 6);
            int hash2 = CompositeKeyHasher.currentHash(composerImplK);
            ComposerBinding currentLocals2 = composerImplK.getCurrentLocals();
            Modifier2 composed2 = ModifierMaterializer.materialize(composerImplK, modifierE2);
            // The row node uses the same constructor as the column and nests inside it because the
            // column is still open.
            composerImplK.startReusableNode();
            if (composerImplK.inserting) {
                composerImplK.createNode(constructor);
            } else {
                composerImplK.useNode();
            }
            NodeUpdater.set(composerImplK, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImplK, setLocals, currentLocals2);
            if (composerImplK.inserting || !BitmapIdentityChecker.areEqual(composerImplK.rememberedValue(), hash2)) {
                ComposeNodeHelpers.updateCompositeKeyHash(hash2, composerImplK, hash2, setCompositeKeyHash);
            }
            NodeUpdater.set(composerImplK, setModifier, composed2);
            // Moves bits 10-12 of i4 back down into bits 4-6 and marks the row scope static with
            // 6: with the example, (1078 >> 6) & 112 = 16, so 22 is passed.
            threeArgFunction.invoke(RowItemScopeInstance.INSTANCE, composerImplK, Integer.valueOf(((i4 >> 6) & 112) | 6));
            // The first end closes the row and the second closes the column; dropping or
            // reordering either would leave the node tree unbalanced.
            composerImplK.end(true);
            composerImplK.end(true);
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImplK.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            // Captures the caller's flags i, not the locally computed i3.
            scopeUpdateScopeT.updateBlock = new SampleSectionRestart(modifier2, threeArgFunction, i, i2, (byte) 0);
        }
    }

    /**
     * Re-enters SandboxSampleSection with bit 0 ORed into the original flags before
     * UpdateFlags.updateChangedFlags.
     */
    private static Unit sampleSectionRestart(Modifier2 modifier2, ThreeArgFunction threeArgFunction, int i, int i2, Composer composer, int i3) {
        SandboxSampleSection(modifier2, threeArgFunction, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Single-card variant: imageRes is a drawable resource and labelResId a string resource
     * resolved inside the row. The slots are imageRes 6, labelResId 48, enabled 384,
     * onSampleSelected 3072 and modifier2 24576.
     */
    public static void SandboxSingleSampleStrip(final int imageRes, final int labelResId, final boolean enabled, final ActionCallback onSampleSelected, Modifier2 modifier2, Composer composer, int i3, int i4) {
        onSampleSelected.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(106569225);
        int i5;
        if ((i4 & 1) != 0) {
            i5 = i3 | 6;
        } else if ((i3 & 6) == 0) {
            i5 = (composerImpl.changedInt(imageRes) ? 4 : 2) | i3;
        } else {
            i5 = i3;
        }
        int i6 = i4 & 2;
        if (i6 != 0) {
            i5 |= 48;
        } else if ((i3 & 48) == 0) {
            i5 |= composerImpl.changedInt(labelResId) ? 32 : 16;
        }
        if ((i4 & 4) != 0) {
            i5 |= 384;
        } else if ((i3 & 384) == 0) {
            i5 |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        int i7 = i4 & 8;
        if (i7 != 0) {
            i5 |= 3072;
        } else if ((i3 & 3072) == 0) {
            i5 |= composerImpl.changedInstance(onSampleSelected) ? 2048 : 1024;
        }
        int i8 = i4 & 16;
        if (i8 != 0) {
            i5 |= 24576;
        } else if ((i3 & 24576) == 0) {
            i5 |= composerImpl.changed(modifier2) ? 16384 : 8192;
        }
        Modifier2 modifier22;
        // Same five-slot skip test as in SandboxSampleCard.
        if ((i5 & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier22 = modifier2;
        } else {
            // modifier22 is assigned on both branches so the restart blocks below always capture a
            // value, defaulted only when the body runs.
            modifier22 = i8 != 0 ? ComposeDefaults.INSTANCE : modifier2;
            SessionStepData sessionStepData$sdk_core_release = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            // Missing data and a non-sandbox session share one exit with tag 0. Unlike the
            // document strip there is no sample lookup, so every sandbox session shows the card.
            if (sessionStepData$sdk_core_release == null || !sessionStepData$sdk_core_release.isSandbox()) {
                ScopeUpdateScope scopeUpdateScopeT = composerImpl.endRestartGroup();
                if (scopeUpdateScopeT != null) {
                    scopeUpdateScopeT.updateBlock = new SingleSampleStripRestart(imageRes, labelResId, enabled, onSampleSelected, modifier22, i3, i4, (byte) 0);
                }
                return;
            }
            // The modifier's bits at 13-14 shift right by 12 into the section's first slot
            // (changed 16384 becomes 4), and 48 marks the lambda static.
            SandboxSampleSection(modifier22, ComposableLambdas.composableLambda(-1145084417, new ThreeArgFunction() {
                public final void invoke(RowItemScope SandboxSampleSection, Composer composer2, int i9) {
                    SandboxSampleSection.getClass();
                    if ((i9 & 6) == 0) {
                        i9 |= ((ComposerImpl) composer2).changed(SandboxSampleSection) ? 4 : 2;
                    }
                    if ((i9 & 19) == 18) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        if (composerImpl2.getSkipping()) {
                            composerImpl2.skipToGroupEnd();
                            return;
                        }
                    }
                    // Flags 0, 0 leave the card to compare each argument with the previous
                    // composition itself.
                    SandboxSampleStripKt.SandboxSampleCard(imageRes, StringResources.stringResource(composer2, labelResId), enabled, onSampleSelected, RowItemScope.weight(SandboxSampleSection, ComposeDefaults.INSTANCE), composer2, 0, 0);
                    // two empty slots keep the single card at a third of the row width
                    for (int i10 = 0; i10 < 2; i10++) {
                        SpacerComposable.spacer(composer2, RowItemScope.weight(SandboxSampleSection, ComposeDefaults.INSTANCE));
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, ((i5 >> 12) & 14) | 48, 0);
        }
        // Tag 1 marks the exit shared by the skipped and drawn paths.
        ScopeUpdateScope scopeUpdateScopeT2 = composerImpl.endRestartGroup();
        if (scopeUpdateScopeT2 != null) {
            scopeUpdateScopeT2.updateBlock = new SingleSampleStripRestart(imageRes, labelResId, enabled, onSampleSelected, modifier22, i3, i4, (byte) 1);
        }
    }

    /**
     * Both helpers re-enter SandboxSingleSampleStrip with bit 0 ORed into the caller's flags and
     * the same omitted-argument mask.
     */
    private static Unit singleSampleStripRestart1(int i, int i2, boolean z, ActionCallback actionCallback, Modifier2 modifier2, int i3, int i4, Composer composer, int i5) {
        SandboxSingleSampleStrip(i, i2, z, actionCallback, modifier2, composer, UpdateFlags.updateChangedFlags(i3 | 1), i4);
        return Unit.INSTANCE;
    }

    private static Unit singleSampleStripRestart2(int i, int i2, boolean z, ActionCallback actionCallback, Modifier2 modifier2, int i3, int i4, Composer composer, int i5) {
        SandboxSingleSampleStrip(i, i2, z, actionCallback, modifier2, composer, UpdateFlags.updateChangedFlags(i3 | 1), i4);
        return Unit.INSTANCE;
    }

    /**
     * These public run wrappers only forward their arguments to the private restart helpers so the
     * restart blocks can reach them.
     */
    public static Unit runDocumentSampleStripRestart1(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        return documentSampleStripRestart1(str, documentType, z, z2, actionsHolder, modifier2, i, i2, composer, i3);
    }

    public static Unit runSampleSectionRestart(Modifier2 modifier2, ThreeArgFunction threeArgFunction, int i, int i2, Composer composer, int i3) {
        return sampleSectionRestart(modifier2, threeArgFunction, i, i2, composer, i3);
    }

    public static Unit runDocumentSampleStripRestart2(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        return documentSampleStripRestart2(str, documentType, z, z2, actionsHolder, modifier2, i, i2, composer, i3);
    }

    public static Unit runSingleSampleStripRestart2(int i, int i2, boolean z, ActionCallback actionCallback, Modifier2 modifier2, int i3, int i4, Composer composer, int i5) {
        return singleSampleStripRestart2(i, i2, z, actionCallback, modifier2, i3, i4, composer, i5);
    }

    /**
     * Called from the restart block set at the end of SandboxSampleCard.
     */
    public static Unit runSampleCardRestart(int i, String str, boolean z, ActionCallback actionCallback, Modifier2 modifier2, int i2, int i3, Composer composer, int i4) {
        return sampleCardRestart(i, str, z, actionCallback, modifier2, i2, i3, composer, i4);
    }

    public static Unit runDocumentSampleStripRestart3(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        return documentSampleStripRestart3(str, documentType, z, z2, actionsHolder, modifier2, i, i2, composer, i3);
    }

    public static Unit runSingleSampleStripRestart1(int i, int i2, boolean z, ActionCallback actionCallback, Modifier2 modifier2, int i3, int i4, Composer composer, int i5) {
        return singleSampleStripRestart1(i, i2, z, actionCallback, modifier2, i3, i4, composer, i5);
    }

    public static Unit runDocumentSampleStripRestart4(String str, DocumentType documentType, boolean z, boolean z2, ActionsHolder actionsHolder, Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        return documentSampleStripRestart4(str, documentType, z, z2, actionsHolder, modifier2, i, i2, composer, i3);
    }
}
