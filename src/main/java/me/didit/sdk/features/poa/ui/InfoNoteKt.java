/*
 * Builds a small Compose note: InfoNote wraps the caller's text in a caption-styled content lambda
 * and hands it to InfoNoteRow, which lays out an icon, a spacer and that content in one row. Both
 * functions follow the same pattern. They merge the caller's changed bits with per-parameter
 * change checks into a dirty mask, and skip work when every parameter reports unchanged. Otherwise
 * they apply the defaults the defaults mask asks for and emit UI. Each registers a recompose block
 * holding its own arguments, so the composer can rerun that function alone later.
 */
package me.didit.sdk.features.poa.ui;

import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.d;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeFactory;
import unnamed.Composer;
import unnamed.ComposerBlocks;
import unnamed.ComposerImpl;
import unnamed.ComposerSetters;
import unnamed.CompositeHashSetter;
import unnamed.CompositionKeys;
import unnamed.ConstructorFactory;
import unnamed.Defaults;
import unnamed.IconRenderer;
import unnamed.ImageVectorHolder;
import unnamed.ImageVectors;
import unnamed.LocalMapHolder;
import unnamed.ModifierResolver;
import unnamed.Modifier2;
import unnamed.ObjectEquality;
import unnamed.RecomposeBlock;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.RowRecomposeBlock;
import unnamed.ScopeRecord;
import unnamed.SpacerRenderer;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ToStringFormatter;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.VerticalAlignment;

public final class InfoNoteKt {
    /**
     * The changed and defaults bit masks come from the caller or a recompose block; each parameter
     * owns a 3-bit slot in dirty: text bits 1-2 (mask 6), modifier bits 4-5 (48), endAligned bits
     * 7-8 (384).
     */
    public static final void InfoNote(String text, Modifier2 modifier, boolean endAligned, Composer composer, int changed, int defaults) {
        // Throws NullPointerException early if text is null, before any group is opened.
        text.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1603941573);
        int dirty = changed;
        // A parameter flagged in defaults is marked as settled (both slot bits), so the composer
        // is never asked whether it changed.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(text) ? 4 : 2;
        }
        int modifier2 = defaults & 2;
        if (modifier2 != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int endAlignedFlag = defaults & 4;
        if (endAlignedFlag != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(endAligned) ? 256 : 128;
        }
        // Mask 147 picks bit 0 plus the low bit of each slot; 146 means text, modifier and
        // endAligned all reported unchanged (2 + 16 + 128) with bit 0 clear, so the body can be
        // skipped.
        if ((dirty & 147) == 146 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are applied only on the drawing path, after the skip test, so a skipped
            // call never touches them.
            if (modifier2 != 0) {
                modifier = ComposeDefaults.Default;
            }
            if (endAlignedFlag != 0) {
                endAligned = false;
            }
            ComposableSink content = ComposableLambdas.createComposable(-1005876633, new BinaryFunction() {
                public final void invoke(Composer composer2, int flags) {
                    // The content lambda keeps its own flags; when they report no change and the
                    // composer is skipping, the text is not redrawn.
                    if ((flags & 3) == 2) {
                        ComposerImpl current = (ComposerImpl) composer2;
                        if (current.skipping()) {
                            current.skipToGroupEnd();
                            return;
                        }
                    }
                    TextStyle caption = DiditTypography.INSTANCE.getCaption();
                    long textColor = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
                    TextStyleRenderer.renderText(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, caption, composer2, 0, 0, 65530);
                }

                // Generic entry point forwarding to the typed invoke.
                @Override
                public Object invoke(Object composer2, Object flags) {
                    invoke((Composer) composer2, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl);
            Modifier2 rowModifier = modifier;
            // dirty >> 3 shifts InfoNote's slots down one place to match InfoNoteRow's layout:
            // modifier bits 48 become 6 (masked by 14) and endAligned bits 384 become 48 (masked
            // by 112); 3072 marks content as settled and defaults 4 makes the row use its default
            // vertical alignment.
            InfoNoteRow(rowModifier, endAligned, null, content, composerImpl, ((dirty >> 3) & 14) | 3072 | ((dirty >> 3) & 112), 4);
        }
        // A null scope means nothing read state inside this group, so no recompose block is
        // registered.
        ScopeRecord end = composerImpl.endRestartGroup();
        if (end != null) {
            end.block = new RecomposeBlock(text, modifier, endAligned, changed, defaults);
        }
    }

    /**
     * Rerun entry for the recompose block; setting bit 0 of changed makes the skip test fail, so
     * the rerun draws rather than skipping.
     */
    private static final Unit InfoNote$lambda$0(String text, Modifier2 modifier, boolean endAligned, int changed, int defaults, Composer composer, int changedFlag) {
        InfoNote(text, modifier, endAligned, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge to the recompose lambda; changedFlag is accepted but not used.
     */
    public static Unit updateInfoNote(String text, Modifier2 modifier, boolean endAligned, int changed, int defaults, Composer composer, int changedFlag) {
        return InfoNote$lambda$0(text, modifier, endAligned, changed, defaults, composer, changedFlag);
    }

    /**
     * Same slot scheme as InfoNote with one more parameter: modifier 6, endAligned 48,
     * verticalAlignment 384, content 3072.
     */
    private static final void InfoNoteRow(Modifier2 modifier, boolean endAligned, VerticalAlignment verticalAlignment, BinaryFunction content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2085474179);
        int dirty = changed;
        int modifier2 = defaults & 1;
        if (modifier2 != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        int endAlignedFlag = defaults & 2;
        if (endAlignedFlag != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(endAligned) ? 32 : 16;
        }
        int verticalAlignmentFlag = defaults & 4;
        if (verticalAlignmentFlag != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(verticalAlignment) ? 256 : 128;
        }
        int contentFlags = defaults;
        if ((contentFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            // content is compared by instance, not by equality.
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 adds content's low slot bit to the test; 1170 = 2 + 16 + 128 + 1024, so all four
        // parameters unchanged with bit 0 clear.
        if ((dirty & 1171) == 1170 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifier2 != 0) {
                modifier = ComposeDefaults.Default;
            }
            if (endAlignedFlag != 0) {
                endAligned = false;
            }
            if (verticalAlignmentFlag != 0) {
                verticalAlignment = Defaults.DefaultVerticalAlignment;
            }
            Modifier2 columnModifier = d.e(modifier, 1.0f);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            Modifier2 paddedRow = a.k(columnModifier, 0.0f, dimensions.getSpacingXS_D9Ej5fM(), 1);
            // endAligned picks the arrangement, Trailing or Leading. ((dirty & 896) >> 3) & 112
            // moves verticalAlignment's slot from bits 7-9 to bits 4-6, the second slot of the
            // measure-policy call.
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasure(endAligned ? CompositionKeys.Trailing : CompositionKeys.Leading, verticalAlignment, composerImpl, ((dirty & 896) >> 3) & 112);
            int compositeKeyHash = BitmapIdentityChecker.getCompositeKeyHash(composerImpl);
            LocalMapHolder currentMap = composerImpl.currentCompositionLocalMap();
            Modifier2 resolvedModifier = ModifierResolver.resolve(composerImpl, paddedRow);
            ComposeUiNode.Companion.getClass();
            ConstructorFactory factory = ComposeUiNodeFactory.Constructor;
            // On first composition (inserting) a new layout node is built from the factory; on
            // later passes the existing node is reused.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeFactory.SetMeasurePolicy, rowMeasurePolicy);
            ComposerSetters.set(composerImpl, ComposeUiNodeFactory.SetDensity, currentMap);
            CompositeHashSetter setCompositeKeyHash = ComposeUiNodeFactory.SetCompositeKeyHash;
            // The composite key hash is written only when the node is new or the stored slot holds
            // a different hash, avoiding a redundant update.
            if (composerImpl.inserting || !ObjectEquality.matches(composerImpl.nextSlot(), compositeKeyHash)) {
                ComposerBlocks.reconcile(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetters.set(composerImpl, ComposeUiNodeFactory.SetModifier, resolvedModifier);
            // Leading icon, a spacer, then the note content.
            ImageVectorHolder icon = ImageVectors.placeholder();
            long textColor = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            // The icon is drawn at size 16 in the same surface colour as the note text.
            IconRenderer.render(icon, null, d.o(ComposeDefaults.Default, 16.0f), textColor, composerImpl, 432, 0);
            float spacingXS = dimensions.getSpacingXS_D9Ej5fM();
            SpacerRenderer.spacer(composerImpl, d.s(ComposeDefaults.Default, spacingXS));
            // (dirty >> 9) & 14 moves content's slot from bits 10-12 down to bits 1-3, the slot
            // the content lambda reads as its own flags.
            ToStringFormatter.renderContent((dirty >> 9) & 14, content, composerImpl, true);
        }
        ScopeRecord end = composerImpl.endRestartGroup();
        if (end != null) {
            end.block = new RowRecomposeBlock(modifier, endAligned, verticalAlignment, content, changed, defaults);
        }
    }

    /**
     * Rerun entry for the row's recompose block; bit 0 is set so the rerun is not skipped.
     */
    private static final Unit InfoNoteRow$lambda$2(Modifier2 modifier, boolean endAligned, VerticalAlignment verticalAlignment, BinaryFunction content, int changed, int defaults, Composer composer, int changedFlag) {
        InfoNoteRow(modifier, endAligned, verticalAlignment, content, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge to the row's recompose lambda; changedFlag is ignored.
     */
    public static Unit updateInfoNoteRow(Modifier2 modifier, boolean endAligned, VerticalAlignment verticalAlignment, BinaryFunction content, int changed, int defaults, Composer composer, int changedFlag) {
        return InfoNoteRow$lambda$2(modifier, endAligned, verticalAlignment, content, changed, defaults, composer, changedFlag);
    }
}
