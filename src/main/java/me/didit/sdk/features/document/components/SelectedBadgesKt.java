/*
 * Renders read-only summary rows showing what the user picked: a country, a DocumentType or a
 * POADocumentType. Each public badge resolves a label string resource and a value string, wraps an
 * icon or flag drawing in a composable lambda, and passes both to the private SelectedInfoBadge.
 * SelectedInfoBadge draws the label in uppercase, a spacer, then a nested rounded pill that runs
 * the lambda, adds a spacer and shows the value text. All four functions share the Compose
 * change-bit scheme: they skip their body when tracked arguments are unchanged, and they register
 * a restart block holding their arguments, reachable through the public restart* bridges.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.Checks;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposableLambdas;
import unnamed.ComposeUiNode;
import unnamed.ComposeUpdater;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHashes;
import unnamed.CompositionPairs;
import unnamed.Density;
import unnamed.DocumentSelectedBadgeUpdater;
import unnamed.EmptyModifier;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.PairMeasurePolicy;
import unnamed.ParamsLambda;
import unnamed.RectangleShapes;
import unnamed.ScopeUpdate;
import unnamed.SelectedInfoBadgeUpdater;
import unnamed.ShapeClipping;
import unnamed.ShapeDefaults;
import unnamed.SpacerComposables;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.VerticalAlignment;

public final class SelectedBadgesKt {
    /**
     * Change bits sit in i (country bits 0-2, modifier bits 3-5) and default bits in i2 (1 for
     * country, 2 for modifier).
     */
    public static final void SelectedCountryBadge(final Country country, Modifier modifier, Composer composer, final int i, final int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(306919558);
        // Collect which parameters changed so the group can be skipped when nothing did
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(country) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i5 = i2 & 2;
        if (i5 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2;
        // 19 keeps bit 0 plus the 'same' bits of both slots, so the body is skipped only when
        // country and modifier are both unchanged (18) and no restart forced it.
        if ((i3 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            modifier2 = i5 != 0 ? EmptyModifier.INSTANCE : modifier;
            // The value is country.getName() as given, not a string resource; in the flags, (i3 <<
            // 6) & 7168 moves modifier's bits 16/32 to SelectedInfoBadge's modifier slot at
            // 1024/2048, and 384 sets both bits of the lambda slot, as a defaulted argument would.
            SelectedInfoBadge(StringResources.stringResource(composerImpl, R.string.document_country_label), country.getName(), ComposableLambdas.composableLambda(-735145773, new BinaryFunction() {
                public final void invoke(Composer composer, int i4) {
                    // With bit 0 clear and bit 1 set (value 2 after masking with 3), nothing
                    // forces a redraw, so the lambda skips its content if the composer is
                    // skipping.
                    if ((i4 & 3) == 2) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        if (composerImpl2.getSkipping()) {
                            composerImpl2.skipToGroupEnd();
                            return;
                        }
                    }
                    // The flag is drawn from country.getCode() with 24.0f, matching the icon
                    // lambdas of the other badges; the 3072 flag marks its modifier argument as
                    // settled.
                    RemoteFlagViewKt.RemoteFlagView_DzVHIIc(country.getCode(), 0.0f, false, androidx.compose.foundation.layout.d.o(EmptyModifier.INSTANCE, 24.0f), composer, 3072, 6);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), modifier2, composerImpl, ((i3 << 6) & 7168) | 384, 0);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Stores country and the resolved modifier so the scope can rerun this badge on its
            // own; the byte tag is passed through as given.
            scopeUpdateEndRestartGroup.block = new ParamsLambda((byte) 5, i, i2, country, modifier2);
        }
    }

    private static final Unit SelectedCountryBadge$lambda$3(Country country, Modifier modifier, int i, int i2, Composer composer, int i3) {
        // Forcing bit 0 in i makes the 19/18 skip test fail, so a restart always runs the body.
        SelectedCountryBadge(country, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Slots are documentType (bits 0-2), str (bits 3-5) and modifier (bits 6-8); only documentType
     * and modifier are compared here, and i2 bits 1, 2 and 4 mark each as defaulted.
     */
    public static final void SelectedDocumentBadge(final DocumentType documentType, String str, Modifier modifier, Composer composer, final int i, final int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2041500149);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(documentType) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        Modifier modifier2;
        // 131 = 128+2+1, so the skip needs documentType and modifier both marked 'same' (130) with
        // the forced-restart bit clear; str has no bits in i3.
        if ((i3 & 131) == 130 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            // str becomes null only when its default bit 2 is set and the body runs.
            if ((i2 & 2) != 0) {
                str = null;
            }
            modifier2 = i5 != 0 ? EmptyModifier.INSTANCE : modifier;
            // Both label and value come from string resources; in the flags, (i3 << 3) & 7168
            // moves modifier's bits 128/256 to 1024/2048 in SelectedInfoBadge's modifier slot, and
            // 384 settles the lambda slot.
            SelectedInfoBadge(StringResources.stringResource(composerImpl, R.string.document_type_label), StringResources.stringResource(composerImpl, documentType.getStringResId()), ComposableLambdas.composableLambda(1515354846, new BinaryFunction() {
                public final void invoke(Composer composer, int i4) {
                    if ((i4 & 3) == 2) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        if (composerImpl2.getSkipping()) {
                            composerImpl2.skipToGroupEnd();
                            return;
                        }
                    }
                    // The icon is documentType's drawable at 24.0f, tinted pillText with no
                    // content description; 432 marks the null description and the modifier
                    // argument as settled.
                    Painter painterPainterResource = PainterResources.painterResource(documentType.getIconResId(), composer, 0);
                    long pillText_0d7_KjU = ThemeManager.INSTANCE.getPillText_0d7_KjU();
                    IconComposables.Icon(painterPainterResource, (String) null, androidx.compose.foundation.layout.d.o(EmptyModifier.INSTANCE, 24.0f), pillText_0d7_KjU, composer, 432);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), modifier2, composerImpl, ((i3 << 3) & 7168) | 384, 0);
        }
        // Captures str after any defaulting so the restart block receives the value this pass
        // used.
        String str3 = str;
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new DocumentSelectedBadgeUpdater(documentType, str3, modifier2, i, i2, (byte) 5);
        }
    }

    private static final Unit SelectedDocumentBadge$lambda$4(DocumentType documentType, String str, Modifier modifier, int i, int i2, Composer composer, int i3) {
        SelectedDocumentBadge(documentType, str, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Slots are label (bits 0-2), value (3-5), function2 (6-8) and modifier (9-11); function2 is
     * compared with changedInstance rather than changed, and i2 bits 1, 2, 4 and 8 mark defaults.
     */
    private static final void SelectedInfoBadge(final String label, final String value, final BinaryFunction function2, Modifier modifier, Composer composer, final int i, final int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1887458651);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(label) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.changedInstance(function2) ? 256 : 128;
        }
        int i5 = i2 & 8;
        Modifier modifier2;
        if (i5 != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 = 1024+128+16+2+1, so the body is skipped only when all four arguments are marked
        // 'same' (1170) and bit 0 is clear.
        if ((i3 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            if (i5 != 0) {
                modifier2 = companion;
            }
            // Only the outer node gets the caller's modifier; every inner element starts from
            // EmptyModifier, so caller modifiers affect the whole badge and not the pill.
            Modifier modifierC = androidx.compose.foundation.layout.d.c(modifier2, 1.0f);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // The outer node's measure policy is remembered with start arrangement and vertical
            // centering; flag 48 marks the alignment argument as settled.
            PairMeasurePolicy measurePolicyRememberPair = CompositionPairs.rememberPair(Arrangements.Start, centerVertically, composerImpl, 48);
            int compositeKeyHash = CompositeKeyHashes.getCompositeKeyHash(composerImpl);
            Density currentDensity = composerImpl.currentDensity();
            Modifier modifierMaterialize = ModifierMaterializer.materialize(composerImpl, modifierC);
            NodeFactory constructor = ComposeUiNode.Constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setters are kept in locals because the nested pill node below reuses the same
            // constructor and setters.
            NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, measurePolicyRememberPair);
            NodeSetter setDensity = ComposeUiNode.SetDensity;
            Updater.set(composerImpl, setDensity, currentDensity);
            NodeSetter setLayoutDirection = ComposeUiNode.SetLayoutDirection;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeUpdater.updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setLayoutDirection);
            }
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            Updater.set(composerImpl, setModifier, modifierMaterialize);
            // Locale.ROOT makes the uppercasing independent of the device locale, so the same
            // label always yields the same letters.
            String strUpperCase = label.toUpperCase(Locale.ROOT);
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            TextStyle smallCaption = diditTypography.getSmallCaption();
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The label uses the small caption style and the surface1 color; 65530 marks the
            // parameters left at their defaults.
            TextStyleRenderer.Text(strUpperCase, null, themeManager.getSurface1_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallCaption, composerImpl, 0, 0, 65530);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            SpacerComposables.Spacer(composerImpl, androidx.compose.foundation.layout.d.g(companion, diditDimensions.getSpacingXS_D9Ej5fM()));
            Modifier modifierE = androidx.compose.foundation.layout.d.e(companion, 1.0f);
            if (!(1.0f > 0.0)) {
                Checks.failInvalidValue("invalid weight ", 1.0f, "; must be greater than zero");
                return;
            }
            // The pill gets a weight of 1.0f with fill true (the clamp to Float.MAX_VALUE leaves
            // 1.0f as is), a rounded clip using the button radius, the surface2 color and the
            // LG/MD spacings, in that order.
            Modifier modifierFModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(ShapeClipping.clip(modifierE.then(new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true)), ShapeDefaults.roundedCornerShape(themeManager.getRadiusButton_D9Ej5fM())), themeManager.getSurface2_0d7_KjU(), RectangleShapes.Rectangle), diditDimensions.getSpacingLG_D9Ej5fM(), diditDimensions.getSpacingMD_D9Ej5fM());
            // A second remembered measure policy with the same arrangement and alignment is used
            // for the nested pill node.
            PairMeasurePolicy measurePolicyRememberPair2 = CompositionPairs.rememberPair(Arrangements.Start, centerVertically, composerImpl, 48);
            int compositeKeyHash2 = CompositeKeyHashes.getCompositeKeyHash(composerImpl);
            Density currentDensity2 = composerImpl.currentDensity();
            Modifier modifierMaterialize2 = ModifierMaterializer.materialize(composerImpl, modifierFModifier);
            // Opens the pill as a child node of the outer one; the inserting test again chooses
            // between creating a node and reusing the existing one.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, measurePolicyRememberPair2);
            Updater.set(composerImpl, setDensity, currentDensity2);
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash2)) {
                ComposeUpdater.updateNode(compositeKeyHash2, composerImpl, compositeKeyHash2, setLayoutDirection);
            }
            Updater.set(composerImpl, setModifier, modifierMaterialize2);
            // (i3 >> 6) & 14 moves function2's change bits 128/256 down to 2/4, so the icon lambda
            // receives its own 'same or changed' state.
            function2.invoke(composerImpl, (i3 >> 6) & 14);
            // The MD spacing separates the icon from the value text inside the pill.
            SpacerComposables.Spacer(composerImpl, androidx.compose.foundation.layout.d.o(companion, diditDimensions.getSpacingMD_D9Ej5fM()));
            TextStyle bodyMedium = diditTypography.getBodyMedium();
            long pillText_0d7_KjU = themeManager.getPillText_0d7_KjU();
            // (i3 >> 3) & 14 moves value's bits 16/32 to 2/4 for the text call; the weight element
            // lets the value take the rest of the pill's width.
            TextStyleRenderer.Text(value, new LayoutWeightElement(1.0f, true), pillText_0d7_KjU, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composerImpl, (i3 >> 3) & 14, 0, 65528);
            // The first endGroup closes the pill node and the second the outer node; both must
            // run, in this order, after all children are added.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Stores all four arguments, with the resolved modifier, so the runtime can rerun just
            // this badge.
            scopeUpdateEndRestartGroup.block = new SelectedInfoBadgeUpdater(label, value, function2, modifier2, i, i2);
        }
    }

    private static final Unit SelectedInfoBadge$lambda$2(String str, String str2, BinaryFunction function2, Modifier modifier, int i, int i2, Composer composer, int i3) {
        SelectedInfoBadge(str, str2, function2, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors SelectedCountryBadge: POADocumentType in bits 0-2 and modifier in bits 3-5, with
     * skipping only when both are unchanged and no restart is forced.
     */
    public static final void SelectedPoaDocumentBadge(final POADocumentType documentType, Modifier modifier, Composer composer, final int i, final int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-646900340);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerImpl.changed(documentType) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i5 = i2 & 2;
        if (i5 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2;
        if ((i3 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            modifier2 = i5 != 0 ? EmptyModifier.INSTANCE : modifier;
            // The value is the POADocumentType's display-name resource under the same document
            // type label; the flags shift modifier bits into slot 9-11 exactly as in
            // SelectedCountryBadge.
            SelectedInfoBadge(StringResources.stringResource(composerImpl, R.string.document_type_label), StringResources.stringResource(composerImpl, documentType.getDisplayNameResId()), ComposableLambdas.composableLambda(-1501994407, new BinaryFunction() {
                public final void invoke(Composer composer, int i4) {
                    if ((i4 & 3) == 2) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        if (composerImpl2.getSkipping()) {
                            composerImpl2.skipToGroupEnd();
                            return;
                        }
                    }
                    // Draws the POADocumentType's drawable at 24.0f with pillText tint, the same
                    // sizing and color as the DocumentType badge icon.
                    Painter painterPainterResource = PainterResources.painterResource(documentType.getIconResId(), composer, 0);
                    long pillText_0d7_KjU = ThemeManager.INSTANCE.getPillText_0d7_KjU();
                    IconComposables.Icon(painterPainterResource, (String) null, androidx.compose.foundation.layout.d.o(EmptyModifier.INSTANCE, 24.0f), pillText_0d7_KjU, composer, 432);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), modifier2, composerImpl, ((i3 << 6) & 7168) | 384, 0);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Stores documentType and the resolved modifier so the scope can rerun this badge on
            // its own; the byte tag is passed through as given.
            scopeUpdateEndRestartGroup.block = new ParamsLambda((byte) 4, i, i2, documentType, modifier2);
        }
    }

    private static final Unit SelectedPoaDocumentBadge$lambda$5(POADocumentType pOADocumentType, Modifier modifier, int i, int i2, Composer composer, int i3) {
        SelectedPoaDocumentBadge(pOADocumentType, modifier, composer, UpdateFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * The public restart* bridges let classes outside this file reach each private restart path
     * with the stored arguments.
     */
    public static Unit restartSelectedCountryBadge(Country country, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return SelectedCountryBadge$lambda$3(country, modifier, i, i2, composer, i3);
    }

    public static Unit restartSelectedPoaDocumentBadge(POADocumentType pOADocumentType, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return SelectedPoaDocumentBadge$lambda$5(pOADocumentType, modifier, i, i2, composer, i3);
    }

    public static Unit restartSelectedInfoBadge(String str, String str2, BinaryFunction function2, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return SelectedInfoBadge$lambda$2(str, str2, function2, modifier, i, i2, composer, i3);
    }

    public static Unit restartSelectedDocumentBadge(DocumentType documentType, String str, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return SelectedDocumentBadge$lambda$4(documentType, str, modifier, i, i2, composer, i3);
    }
}
