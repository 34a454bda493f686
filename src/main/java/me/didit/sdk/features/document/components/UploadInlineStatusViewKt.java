/*
 * Renders an inline upload status as one of two pills, chosen from an UploadStatusState.
 * UploadInlineStatusView sends Uploading and Processing to ProcessingPill, which shows the
 * caller's processing message and a circular progress indicator in a bordered pill. It sends Error
 * and DocumentNotAllowedError to ErrorPill, which shows the state's own message beside a
 * close-circle icon on an error-tinted background, and it draws nothing for any other state. All
 * three composables fold change flags into dirty and skip when nothing changed. Otherwise they
 * emit their nodes, then store their arguments in the restart scope; the public recompose methods
 * replay each call.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import me.didit.sdk.R;
import me.didit.sdk.features.document.upload.UploadStatusState;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Arrangements;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.ComposeDefaults;
import unnamed.ComposeNode;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeOps;
import unnamed.ComposeSetter;
import unnamed.Composer;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.CompositionContextHolder;
import unnamed.Defaults;
import unnamed.FontWeights;
import unnamed.IconBrushDefaults;
import unnamed.IconComposables;
import unnamed.MeasurePolicies;
import unnamed.Modifier;
import unnamed.ModifierResolver;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.PillUpdate;
import unnamed.ProgressIndicators;
import unnamed.RowMeasurePolicy;
import unnamed.ScopeUpdateScope;
import unnamed.Shape;
import unnamed.ShapeFactory;
import unnamed.SpacedBy;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.UploadInlineStatusUpdate;

public final class UploadInlineStatusViewKt {
    /**
     * message uses slot 0x6 of changed and modifier uses slot 0x30. There is no defaults
     * parameter, so both are always supplied by the caller.
     */
    private static final void ErrorPill(String message, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1437438146);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (composerImpl.changed(message) ? 4 : 2);
        } else {
            flags = changed;
        }
        // The modifier test reads the caller's changed rather than flags. The two agree on bits
        // 0x30, because flags only adds bits inside 0x6.
        int dirty = (changed & 0x30) == 0 ? flags | (composerImpl.changed(modifier) ? 32 : 16) : flags;
        // The mask 0x13 keeps bit 0 and the low bit of both slots. Example: message same (2) and
        // modifier changed (32) give 34, which masks to 2, not 18, so the pill is drawn again.
        if ((dirty & 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier fullWidth = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
            DiditColors colors = DiditColors.INSTANCE;
            // The background comes from the error color passed through withAlpha with 0.2, while
            // the icon and text use the error color unchanged.
            long background = IconBrushDefaults.withAlpha(0.2F, colors.getError_0d7_KjU());
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.b(fullWidth, background,
                    ShapeFactory.rounded(dimensions.getRadiusSmall_D9Ej5fM())), dimensions.getSpacingMD_D9Ej5fM());
            float spacingSM_D9Ej5fM = dimensions.getSpacingSM_D9Ej5fM();
            RowMeasurePolicy rowPolicy = MeasurePolicies.rowPolicy(
                    new SpacedBy(spacingSM_D9Ej5fM, true, ComposeSetter.horizontalAlignment), Defaults.centerVertically,
                    composerImpl, 54);
            // The row node is created on first insertion and reused afterwards. Its key hash is
            // rewritten only while inserting or when the remembered value differs from the current
            // hash.
            int keyHash = CompositeKeys.currentHash(composerImpl);
            CompositionContextHolder locals = composerImpl.currentLocals();
            Modifier resolved = ModifierResolver.materialize(composerImpl, rowModifier);
            ComposeNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeOps.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeOps.setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, ComposeNodeOps.setLocals, locals);
            ComposeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposerHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Updater.set(composerImpl, ComposeNodeOps.setModifier, resolved);
            Painter icon = PainterResources.painterResource(R.drawable.ic_close_circle_fill, composerImpl, 0);
            long error_0d7_KjU = colors.getError_0d7_KjU();
            IconComposables.painterIcon(icon, null, androidx.compose.foundation.layout.d.o(ComposeDefaults.DEFAULT, 20.0F),
                    error_0d7_KjU, composerImpl, 3504);
            TextStyle style = TextStyle.copy(DiditTypography.INSTANCE.getBody(), 0L, 0L, FontWeights.BOLD, null, null, 0L, 0L,
                    null, 0, 16777211);
            long error_0d7_KjU1 = colors.getError_0d7_KjU();
            // dirty & 0xe forwards the message's flag bits to the text call, with 0x180 added as a
            // constant. Because & binds tighter than |, the constant is never masked away.
            TextStyleRenderer.text(message, new LayoutWeightElement(1.0F, true), error_0d7_KjU1, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, style, composerImpl, dirty & 0xe | 0x180, 0, 65528);
            // Closes the single row node opened above; ProcessingPill needs two such calls for its
            // two nested rows.
            composerImpl.end(true);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The update block captures the original changed rather than dirty, so a replay
            // recomputes every flag from scratch.
            scope.updateBlock = new PillUpdate(message, modifier, changed, (byte) 0);
        }
    }

    private static final Unit ErrorPill$lambda$5(String message, Modifier modifier, int changed, Composer composer,
            int force) {
        // Replays ErrorPill with bit 0 ORed into changed before UpdateFlags.updateChanged. If that
        // bit survives into dirty, the skip test fails and the pill is drawn again.
        ErrorPill(message, modifier, composer, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * An outer row hosts an inner bordered row that holds the message and a progress indicator.
     * message and modifier use the same slots as in ErrorPill.
     */
    private static final void ProcessingPill(String message, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2110393893);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(message) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeManager manager = ThemeManager.INSTANCE;
            Shape shape = ShapeFactory.rounded(manager.getRadiusButton_D9Ej5fM());
            Modifier fullWidth = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
            // Arrangements.center and Defaults.top decide where the inner pill sits inside the
            // outer row.
            RowMeasurePolicy outerPolicy = MeasurePolicies.rowPolicy(Arrangements.center, Defaults.top, composerImpl, 6);
            int outerHash = CompositeKeys.currentHash(composerImpl);
            CompositionContextHolder outerLocals = composerImpl.currentLocals();
            Modifier outerResolved = ModifierResolver.materialize(composerImpl, fullWidth);
            ComposeNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeOps.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, outerPolicy);
            ComposeSetter setLocals = ComposeNodeOps.setLocals;
            Updater.set(composerImpl, setLocals, outerLocals);
            ComposeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), outerHash)) {
                ComposerHelpers.applyKeyHash(outerHash, composerImpl, outerHash, setKeyHash);
            }
            ComposeSetter setModifier = ComposeNodeOps.setModifier;
            Updater.set(composerImpl, setModifier, outerResolved);
            long background_0d7_KjU = manager.getBackground_0d7_KjU();
            ComposeDefaults empty = ComposeDefaults.DEFAULT;
            // The pill first gets the background color in the button-radius shape, then a border
            // of width 1 in surface2 using the same shape, so fill and border follow the same
            // corners.
            Modifier bordered = BorderModifiers.border(androidx.compose.foundation.a.b(empty, background_0d7_KjU, shape), 1.0F,
                    manager.getSurface2_0d7_KjU(), shape);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            Modifier pillModifier = androidx.compose.foundation.layout.a.j(bordered, dimensions.getSpacingLG_D9Ej5fM(),
                    dimensions.getSpacingSM_D9Ej5fM());
            float spacingSM_D9Ej5fM = dimensions.getSpacingSM_D9Ej5fM();
            RowMeasurePolicy pillPolicy = MeasurePolicies.rowPolicy(
                    new SpacedBy(spacingSM_D9Ej5fM, true, ComposeSetter.horizontalAlignment), Defaults.centerVertically,
                    composerImpl, 54);
            int pillHash = CompositeKeys.currentHash(composerImpl);
            CompositionContextHolder pillLocals = composerImpl.currentLocals();
            Modifier pillResolved = ModifierResolver.materialize(composerImpl, pillModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, pillPolicy);
            Updater.set(composerImpl, setLocals, pillLocals);
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), pillHash)) {
                ComposerHelpers.applyKeyHash(pillHash, composerImpl, pillHash, setKeyHash);
            }
            Updater.set(composerImpl, setModifier, pillResolved);
            TextStyle body = DiditTypography.INSTANCE.getBody();
            // dirty & 0xe forwards the message's flag bits to the text call, which uses the
            // primary color and the body style.
            TextStyleRenderer.text(message, null, manager.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                    body, composerImpl, dirty & 0xe, 3072, 57338);
            // The progress indicator follows the text in the same inner row, spaced from it
            // through the inner SpacedBy policy built on spacingSM.
            ProgressIndicators.circularProgress(androidx.compose.foundation.layout.d.o(empty, 20.0F),
                    manager.getButton1_0d7_KjU(), 2.0F, 0L, 0, composerImpl, 390, 24);
            // The first end closes the inner pill row and the second closes the outer row, in
            // reverse order of their startNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PillUpdate(message, modifier, changed, (byte) 1);
        }
    }

    private static final Unit ProcessingPill$lambda$3(String message, Modifier modifier, int changed, Composer composer,
            int force) {
        ProcessingPill(message, modifier, composer, UpdateFlags.updateChanged(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * state and processingMessage must be non-null, because getClass throws NullPointerException
     * otherwise, even when defaults marks them as defaulted. Their slots are 0x6 for state, 0x30
     * for processingMessage and 0x180 for modifier.
     */
    public static final void UploadInlineStatusView(UploadStatusState state, String processingMessage, Modifier modifier,
            Composer composer, int changed, int defaults) {
        state.getClass();
        processingMessage.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1682232892);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(processingMessage) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // The mask 0x93 keeps bit 0 and the low bit of the three slots. Example: state same (2),
        // message same (16) and modifier defaulted (0x180) give 402, which masks to 146, so the
        // call is skipped when isSkipping is true.
        if ((dirty & 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = ComposeDefaults.DEFAULT;
            }
            // Uploading and Processing both show the processing pill with the caller's
            // processingMessage, never a message taken from the state.
            if (!(state instanceof UploadStatusState.Uploading) && !(state instanceof UploadStatusState.Processing)) {
                if (state instanceof UploadStatusState.Error) {
                    composerImpl.startReplaceGroup(735326242);
                    // dirty >> 3 moves the modifier slot from 0x180 down to ErrorPill's 0x30, and
                    // & 0x70 clears the rest, including processingMessage's flags that land at
                    // 0x6. The message slot arrives as 0, so ErrorPill compares the state's
                    // message itself.
                    ErrorPill(((UploadStatusState.Error) state).getMessage(), modifier, composerImpl, dirty >> 3 & 0x70);
                    composerImpl.end(false);
                } else if (state instanceof UploadStatusState.DocumentNotAllowedError) {
                    composerImpl.startReplaceGroup(735329378);
                    ErrorPill(((UploadStatusState.DocumentNotAllowedError) state).getMessage(), modifier, composerImpl,
                            dirty >> 3 & 0x70);
                    composerImpl.end(false);
                } else {
                    // Any other state opens and closes an empty group under its own key, so
                    // nothing is drawn.
                    composerImpl.startReplaceGroup(1320430567);
                    composerImpl.end(false);
                }
            } else {
                composerImpl.startReplaceGroup(735323713);
                // Here & 0x7e keeps both shifted slots, because processingMessage is
                // ProcessingPill's first argument. Example: message same (16) and modifier changed
                // (256) shift to 2 and 32, giving 34, which ProcessingPill reads as message same
                // and modifier changed.
                ProcessingPill(processingMessage, modifier, composerImpl, dirty >> 3 & 0x7e);
                composerImpl.end(false);
            }
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The captured modifier is ComposeDefaults.DEFAULT when the body replaced a defaulted
            // one, and defaults travels along unchanged.
            scope.updateBlock = new UploadInlineStatusUpdate(state, processingMessage, modifier, changed, defaults, (byte) 7);
        }
    }

    private static final Unit UploadInlineStatusView$lambda$0(UploadStatusState state, String processingMessage,
            Modifier modifier, int changed, int defaults, Composer composer, int force) {
        UploadInlineStatusView(state, processingMessage, modifier, composer, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry points to the private replay lambdas; each one forwards its arguments
     * unchanged.
     */
    public static Unit recomposeErrorPill(String message, Modifier modifier, int changed, Composer composer, int force) {
        return ErrorPill$lambda$5(message, modifier, changed, composer, force);
    }

    public static Unit recomposeProcessingPill(String message, Modifier modifier, int changed, Composer composer,
            int force) {
        return ProcessingPill$lambda$3(message, modifier, changed, composer, force);
    }

    public static Unit recomposeUploadInlineStatusView(UploadStatusState state, String processingMessage,
            Modifier modifier, int changed, int defaults, Composer composer, int force) {
        return UploadInlineStatusView$lambda$0(state, processingMessage, modifier, changed, defaults, composer, force);
    }
}
