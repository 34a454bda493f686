/*
 * Provides the composables of the contact verification step: a lookup from field errors to
 * localized messages, small pieces such as headings, hints, inline errors, link and resend lines
 * and a tried-contact card, and two composites, a problem screen with a bottom action bar and a
 * code-entry block around OTPCodeInput. Each composable opens a restart group, folds per-parameter
 * change bits into a dirty mask, skips when nothing changed and the composer is skipping,
 * otherwise emits children, then registers a block on the returned RecomposeScope that calls it
 * again with the same arguments. Conditional children sit in fixed-key replace groups so later
 * slots stay aligned.
 */
package me.didit.sdk.features.contact;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.d;

import java.util.ArrayList;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.BottomActionBarScreenKt;
import me.didit.sdk.ui.components.OTPCodeInputKt;
import me.didit.sdk.ui.components.PrimaryButtonKt;
import me.didit.sdk.ui.components.SecondaryButtonKt;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.Alignment;
import unnamed.AnnotatedStringBuilder;
import unnamed.ArrangementSpec;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.BoxMeasurePolicies;
import unnamed.BoxMeasurePolicy;
import unnamed.BrushHolder;
import unnamed.ClickableSpec;
import unnamed.ColorConstants;
import unnamed.ColumnScopeInstance;
import unnamed.ComposableLambdas;
import unnamed.ComposeRuntime;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalMap;
import unnamed.CompositionPairs;
import unnamed.CornerShape;
import unnamed.Corners;
import unnamed.Defaults;
import unnamed.ErrorCode;
import unnamed.FontWeights;
import unnamed.HorizontalAlignment;
import unnamed.IconBrushDefaults;
import unnamed.IconCache;
import unnamed.IconComposable;
import unnamed.ImageVectorHolder;
import unnamed.Insets;
import unnamed.InteractionSource;
import unnamed.LayoutNodeSetters;
import unnamed.MessageFormatter;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierComposer;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.ParamPair;
import unnamed.PathBuilder;
import unnamed.ProgressIndicator;
import unnamed.RecomposeScope;
import unnamed.RowColumnPolicies;
import unnamed.RowMeasurePolicy;
import unnamed.SpacerComposable;
import unnamed.SpanStyleSpec;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.TextJoiner;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.ValueCallback;
import unnamed.VectorBuilder;

/**
 * Holds only static composables and test-tag constants; there is no instance state, and drawing
 * reads the DiditTypography, DiditDimensions, ThemeManager and DiditColors singletons.
 */
public final class ContactUiKt {

    /**
     * Test tag passed with the wrong-code inline error in ContactCodeBlock.
     */
    public static final String CONTACT_WRONG_CODE_TAG = "contact_wrong_code";
    /**
     * Test tag passed with the checking row in ContactCodeBlock.
     */
    public static final String CONTACT_CODE_CHECKING_TAG = "contact_code_checking";
    public static final String CONTACT_FIELD_ERROR_TAG = "contact_field_error";

    /**
     * Resolves the localized message for a field error during composition; it emits no layout,
     * only groups. Each error kind reads its string inside its own replace group, so changing the
     * error swaps only that group, and the outer group opened here is closed just before
     * returning.
     */
    public static final String text(ContactFieldError contactFieldError, String dialCode, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        String errorMessage;
        composerImpl.startReplaceGroup(1194884974);
        // Bit 0 of defaults means the caller left dialCode out, and it becomes an empty string.
        if ((defaults & 1) != 0) {
            dialCode = "";
        }
        switch (contactFieldError) {
            case PHONE_INCOMPLETE:
                composerImpl.startReplaceGroup(-2079117472);
                // Only the incomplete-phone message takes an argument: the dial code prefixed with
                // "+" through MessageFormatter.concat, so dialCode "44" gives "+44" and the
                // defaulted empty dial code gives just "+".
                errorMessage = StringResources.formattedString(R.string.contact_phone_incomplete, new Object[]{MessageFormatter.concat("+", dialCode)}, composerImpl);
                composerImpl.endGroup(false);
                break;
            case PHONE_VOIP:
                composerImpl.startReplaceGroup(-2079114199);
                errorMessage = StringResources.string(composerImpl, R.string.contact_phone_voip);
                composerImpl.endGroup(false);
                break;
            case PHONE_TEMPORARY:
                composerImpl.startReplaceGroup(-2079111474);
                errorMessage = StringResources.string(composerImpl, R.string.contact_phone_temporary);
                composerImpl.endGroup(false);
                break;
            case EMAIL_INVALID:
                composerImpl.startReplaceGroup(-2079108660);
                errorMessage = StringResources.string(composerImpl, R.string.contact_email_invalid);
                composerImpl.endGroup(false);
                break;
            case EMAIL_WORK_ONLY:
                composerImpl.startReplaceGroup(-2079105842);
                errorMessage = StringResources.string(composerImpl, R.string.contact_email_work_only);
                composerImpl.endGroup(false);
                break;
            case EMAIL_TEMPORARY:
                composerImpl.startReplaceGroup(-2079102962);
                errorMessage = StringResources.string(composerImpl, R.string.contact_email_temporary);
                composerImpl.endGroup(false);
                break;
            case EMAIL_BOUNCES:
                composerImpl.startReplaceGroup(-2079100148);
                errorMessage = StringResources.string(composerImpl, R.string.contact_email_bounces);
                composerImpl.endGroup(false);
                break;
            case EMAIL_BREACHED:
                composerImpl.startReplaceGroup(-2079097363);
                errorMessage = StringResources.string(composerImpl, R.string.contact_email_breached);
                composerImpl.endGroup(false);
                break;
            // A null error throws at the switch itself, before this branch, because a Java enum
            // switch reads the ordinal; any other constant not listed reaches invalidBranch, whose
            // result is thrown.
            default:
                throw ComposeRuntime.invalidBranch(-2079118596, composerImpl, false);
        }
        composerImpl.endGroup(false);
        return errorMessage;
    }

    /**
     * Stacks an XL spacer, the title in the title style and primary colour, an SM spacer, the
     * caller's content and a closing XL spacer. Only title and content take part in the skip test.
     */
    public static final void ContactHeading(BankStepState stepScope, String title, BinaryFunction content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-900969721);
        int dirty;
        // Flags hold a force bit at bit 0 and then three bits per parameter: title sits in bits
        // 4-6 and content in bits 7-9. A slot the caller left at zero is filled by asking the
        // composer, with the higher value (32, 256) meaning changed and the lower (16, 128)
        // unchanged.
        if ((changed & 0x30) == 0) {
            dirty = (composerImpl.changed(title) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // 0x91 tests the force bit and the low bit of each slot; 144 = 16 + 128 means title and
        // content both reported unchanged and no forced run, so the previous output is kept.
        if ((dirty & 0x91) == 144 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            float spacingXL_D9Ej5fM = diditDimensions.getSpacingXL_D9Ej5fM();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            SpacerComposable.spacer(composerImpl, d.g(modifier, spacingXL_D9Ej5fM));
            TextStyle titleStyle = DiditTypography.INSTANCE.getTitle();
            // Shifting right by 3 and masking 0xe moves title's slot into the first-parameter slot
            // of TextStyleRenderer.text, so the text call can rely on the comparison already made
            // here.
            TextStyleRenderer.text(title, null, ThemeManager.INSTANCE.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, dirty >> 3 & 0xe, 0, 65530);
            SpacerComposable.spacer(composerImpl, d.g(modifier, diditDimensions.getSpacingSM_D9Ej5fM()));
            // Content's slot is shifted by 6 into the first slot of the flags passed to the
            // lambda.
            content.invoke(composerImpl, dirty >> 6 & 0xe);
            SpacerComposable.spacer(composerImpl, d.g(modifier, diditDimensions.getSpacingXL_D9Ej5fM()));
        }
        // endRestartGroup returns null when the group read no observable state; otherwise the
        // block lets the runtime rerun only this function. changed | 1 sets the force bit, and the
        // bits pass through UpdateFlags.updateChangedFlags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactHeading(stepScope, title, content, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws ledeTemplate once in the body style and secondary colour; it skips when the text slot
     * holds 2 (unchanged), the force bit is clear and the composer is skipping.
     */
    public static final void ContactLede(String ledeTemplate, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(225150674);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(ledeTemplate) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextStyle body = DiditTypography.INSTANCE.getBody();
            TextStyleRenderer.text(ledeTemplate, null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, body, composerImpl, dirty & 0xe, 0, 65530);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactLede(ledeTemplate, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Builds one annotated line, text followed by a space and linkText, in which only linkText
     * takes the accent colour, and makes the whole line clickable. For text "A" and linkText "B"
     * the result is "A B" with "B" styled.
     */
    private static final void ContactLinkLine(String text, String linkText, boolean enabled, ActionCallback onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-652964013);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(linkText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        // 0x493 tests the force bit and the low bit of each of the four slots; 1170 = 2 + 16 + 128
        // + 1024 means all four unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long accentText_0d7_KjU = themeManager.getAccentText_0d7_KjU();
            AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
            annotatedStringBuilder.append(text + " ");
            // The span sets only the colour, and 65534 marks every other style field as default.
            // pushStyle returns the index that pop needs, and the finally block closes the span
            // even if append throws, so the builder never keeps an open style.
            int styleIndex = annotatedStringBuilder.pushStyle(new SpanStyleSpec(accentText_0d7_KjU, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                annotatedStringBuilder.append(linkText);
            } finally {
                annotatedStringBuilder.pop(styleIndex);
            }
            Insets annotated = annotatedStringBuilder.toAnnotatedString();
            TextStyle caption = DiditTypography.INSTANCE.getCaption();
            long secondary_0d7_KjU = themeManager.getSecondary_0d7_KjU();
            InteractionSource role = new InteractionSource(0);
            // enabled, linkText and onClick go to ClickableSpec, and ModifierComposer.composed
            // attaches it to the whole text rather than only the accent span; the non-link part is
            // drawn in the secondary colour.
            ClickableSpec clickableSpec = new ClickableSpec(enabled, linkText, role, onClick);
            TextStyleRenderer.annotatedText(annotated, ModifierComposer.composed(ModifierCompanion.INSTANCE, clickableSpec), secondary_0d7_KjU, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, caption, composerImpl, 0, 131064);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactLinkLine(text, linkText, enabled, onClick, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws a bordered full-width row: an optional icon box, a weighted column with the contact
     * method above its value, and an optional change link at the end. iconRes and onChange control
     * the two optional parts independently, each inside its own replace group.
     */
    public static final void ContactTriedCard(String contactMethod, String value, Integer iconRes, ActionCallback onChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1935742436);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(contactMethod) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onChange) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            CornerShape cornerShape = Corners.rounded(diditDimensions.getRadiusPanel_D9Ej5fM());
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 fullWidth = d.e(modifier, 1.0F);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The border is 1.0F wide in the line colour and follows the panel-radius shape; LG
            // spacing is passed to a.i.
            Modifier2 cardModifier = a.i(BorderModifiers.border(fullWidth, 1.0F, themeManager.getLine_0d7_KjU(), cornerShape), diditDimensions.getSpacingLG_D9Ej5fM());
            Alignment alignment = Defaults.CENTER_VERTICALLY;
            // Children start at the row's start and are vertically centred; 48 marks the alignment
            // argument as not changing.
            RowMeasurePolicy rowPolicy = RowColumnPolicies.rowMeasurePolicy(CompositionKeys.ROW_START, alignment, composerImpl, 48);
            int compositeKeyHash = CompositeKeyHasher.currentHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierComposer.materialize(composerImpl, cardModifier);
            NodeFactory nodeFactory = LayoutNodeSetters.CONSTRUCTOR;
            // Same node order as every layout emitted here: create on insertion or reuse, then
            // measure policy, locals, key hash only when new or different, and modifier; the
            // setters fetched here are reused for the nested box and column.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = LayoutNodeSetters.SET_LOCAL_MAP;
            Updater.set(composerImpl, setLocalMap, localMap);
            NodeSetter setCompositeKeyHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = LayoutNodeSetters.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, materialized);
            // The MD spacer after the box sits inside this group too, so without an icon the row
            // gets no leading gap.
            composerImpl.startReplaceGroup(77499084);
            if (iconRes != null) {
                // The icon box gets the surface2 fill and small-radius corners, with 40.0F passed
                // to d.o; the icon inside is primary-coloured, with 20.0F.
                Modifier2 iconBox = androidx.compose.foundation.a.b(d.o(modifier, 40.0F), themeManager.getSurface2_0d7_KjU(), Corners.rounded(diditDimensions.getRadiusSmall_D9Ej5fM()));
                BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.boxPolicy(Defaults.CENTER, false);
                int boxKeyHash = CompositeKeyHasher.currentHash(composerImpl);
                CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier2 boxMaterialized = ModifierComposer.materialize(composerImpl, iconBox);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
                Updater.set(composerImpl, setLocalMap, boxLocalMap);
                if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                    ComposeRuntime.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl, setModifier, boxMaterialized);
                // iconRes's slot (bits 7-9) shifted right by 6 lands in painterResource's first
                // slot.
                Painter painter = PainterResources.painterResource(iconRes, composerImpl, dirty >> 6 & 0xe);
                long primary_0d7_KjU = themeManager.getPrimary_0d7_KjU();
                IconComposable.iconPainter(painter, null, d.o(modifier, 20.0F), primary_0d7_KjU, composerImpl, 432);
                composerImpl.endGroup(true);
                SpacerComposable.spacer(composerImpl, d.s(modifier, diditDimensions.getSpacingMD_D9Ej5fM()));
            }
            composerImpl.endGroup(false);
            // Weight 1.0 with fill true gives the text column all the width the icon box and the
            // change link leave, which pushes the link to the row's end.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, /* fill= */ true);
            ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(CompositionKeys.COLUMN_TOP, Defaults.START, composerImpl, 0);
            int columnKeyHash = CompositeKeyHasher.currentHash(composerImpl);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierComposer.materialize(composerImpl, layoutWeightElement);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocalMap, columnLocalMap);
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                ComposeRuntime.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
            }
            Updater.set(composerImpl, setModifier, columnMaterialized);
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            TextStyle bodyMedium = diditTypography.getBodyMedium();
            // contactMethod's bits stay at 0xe and value's are shifted from bits 4-6 into the
            // first slot, so each text call knows whether its own string changed.
            TextStyleRenderer.text(contactMethod, null, themeManager.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composerImpl, dirty & 0xe, 0, 65530);
            TextStyle caption = diditTypography.getCaption();
            TextStyleRenderer.text(value, null, themeManager.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, caption, composerImpl, dirty >> 3 & 0xe, 0, 65530);
            // Closes the text column node; the row stays open for the optional link.
            composerImpl.endGroup(true);
            composerImpl.startReplaceGroup(77521087);
            // The change link is drawn only when onChange is non-null; onChange goes to
            // androidx.compose.foundation.a.f, 44.0F to d.i and SM spacing to a.k, and
            // VerticalAlignElement centres it within the row.
            if (onChange != null) {
                String changeText = StringResources.string(composerImpl, R.string.contact_change);
                TextStyle caption2 = diditTypography.getCaption();
                long accentText_0d7_KjU = themeManager.getAccentText_0d7_KjU();
                TextStyleRenderer.text(changeText,
                        a.k(androidx.compose.foundation.a.f(d.i(modifier, 44.0F, 0.0F, 2), false, null, new InteractionSource(0), onChange, 3),
                        diditDimensions.getSpacingSM_D9Ej5fM(), 0.0F, 2).then(new VerticalAlignElement(Defaults.CENTER_VERTICALLY)), accentText_0d7_KjU,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, caption2, composerImpl, 0, 0, 65528);
            }
            composerImpl.endGroup(false);
            // Closes the row node opened before the icon box.
            composerImpl.endGroup(true);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactTriedCard(contactMethod, value, iconRes, onChange, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Fills ContactProblemScreen for the case where no more attempts are offered: NEUTRAL tone,
     * timer icon, no back action, onClose for the header and onCloseApp as the footer action, with
     * three fixed strings.
     */
    public static final void ContactExhaustedScreen(int currentStep, int totalSteps, ActionCallback onClose, boolean actionLoading, ActionCallback onCloseApp, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1186130014);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(currentStep) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(totalSteps) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(actionLoading) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCloseApp) ? 16384 : 8192;
        }
        // 0x2493 tests the force bit and the low bit of five slots; 9362 = 2 + 16 + 128 + 1024 +
        // 8192, so all five unchanged.
        if ((dirty & 0x2493) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults mask 120576 sets bits 8, 9, 10, 12, 14, 15 and 16, so tried, triedIconRes,
            // onChange, textAction, textActionIconRes and onTextAction become null and
            // actionIsPrimary becomes true whatever is passed; bit 17 is clear, so actionLoading
            // is used as given. In the first flags, 0x180 and 0x30000 pre-mark the constant onBack
            // and tone slots and onClose moves up by 3 into the fourth slot; in the second,
            // onCloseApp moves into onAction's slot and actionLoading up by 12 into its own.
            ContactProblemScreen(currentStep, totalSteps, null, onClose, R.drawable.ic_tr_timer, ContactProblemTone.NEUTRAL,
                    StringResources.string(composerImpl, R.string.contact_too_many_title), StringResources.string(composerImpl, R.string.contact_code_expired_title), null,
                    null, null, StringResources.string(composerImpl, R.string.common_continue), false, onCloseApp, null, null, null, actionLoading, composerImpl,
                    dirty & 0xe | 0x30180 | dirty & 0x70 | dirty << 3 & 0x1c00, dirty >> 3 & 0x1c00 | dirty << 12 & 0x1c00000, 120576);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactExhaustedScreen(currentStep, totalSteps, onClose, actionLoading, onCloseApp, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws an LG spacer, then a row spaced by SM and vertically centred that holds an optional
     * 16.0F secondary-coloured icon and the text as a secondary caption. Bit 1 of defaults turns
     * iconRes into null, leaving only the text; bit 0 only fills text's slot with the static
     * marker and substitutes no value.
     */
    public static final void ContactHint(String text, Integer iconRes, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-893167908);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int iconResDefault = defaults & 2;
        Integer shownIconRes = iconRes;
        if (iconResDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (iconResDefault != 0) {
                shownIconRes = null;
            }
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            float spacingLG_D9Ej5fM = diditDimensions.getSpacingLG_D9Ej5fM();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            SpacerComposable.spacer(composerImpl, d.g(modifier, spacingLG_D9Ej5fM));
            float spacingSM_D9Ej5fM = diditDimensions.getSpacingSM_D9Ej5fM();
            RowMeasurePolicy rowPolicy = RowColumnPolicies.rowMeasurePolicy(new ArrangementSpec(spacingSM_D9Ej5fM, true, NodeSetter.SPACED_ALIGNMENT), Defaults.CENTER_VERTICALLY, composerImpl, 54);
            int compositeKeyHash = CompositeKeyHasher.currentHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierComposer.materialize(composerImpl, modifier);
            NodeFactory nodeFactory = LayoutNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, LayoutNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composerImpl, LayoutNodeSetters.SET_LOCAL_MAP, localMap);
            NodeSetter setCompositeKeyHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composerImpl, LayoutNodeSetters.SET_MODIFIER, materialized);
            composerImpl.startReplaceGroup(1351176987);
            if (shownIconRes != null) {
                Painter painter = PainterResources.painterResource(shownIconRes, composerImpl, dirty >> 3 & 0xe);
                long secondary_0d7_KjU = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
                IconComposable.iconPainter(painter, null, d.o(modifier, 16.0F), secondary_0d7_KjU, composerImpl, 432);
            }
            composerImpl.endGroup(false);
            TextStyle caption = DiditTypography.INSTANCE.getCaption();
            TextStyleRenderer.text(text, null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, caption, composerImpl, dirty & 0xe, 0, 65530);
            composerImpl.endGroup(true);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block captures the value after default substitution and passes the same defaults
            // mask, so a rerun resolves iconRes the same way.
            Integer recomposeIconRes = shownIconRes;
            scope.block = (nextComposer, nextChanged) -> {
                ContactHint(text, recomposeIconRes, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws a top-aligned row, spaced by SM, with a small warning icon and the text as a caption,
     * both in the error colour. Bit 1 of defaults replaces the modifier with
     * ModifierCompanion.INSTANCE, and whichever modifier results is passed to a.m with SM spacing
     * before the row is emitted.
     */
    public static final void ContactInlineError(String text, Modifier2 modifier2, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1528686696);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 shownModifier = modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                shownModifier = companion;
            }
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            Modifier2 rowModifier = a.m(shownModifier, 0.0F, diditDimensions.getSpacingSM_D9Ej5fM(), 0.0F, 0.0F, 13);
            float spacingSM_D9Ej5fM = diditDimensions.getSpacingSM_D9Ej5fM();
            RowMeasurePolicy rowPolicy = RowColumnPolicies.rowMeasurePolicy(new ArrangementSpec(spacingSM_D9Ej5fM, true, NodeSetter.SPACED_ALIGNMENT), Defaults.TOP, composerImpl, 6);
            int compositeKeyHash = CompositeKeyHasher.currentHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierComposer.materialize(composerImpl, rowModifier);
            NodeFactory nodeFactory = LayoutNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, LayoutNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composerImpl, LayoutNodeSetters.SET_LOCAL_MAP, localMap);
            NodeSetter setCompositeKeyHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composerImpl, LayoutNodeSetters.SET_MODIFIER, materialized);
            // The warning icon is built once and cached.
            ImageVectorHolder imageVectorHolder = IconCache.warning;
            // The vector lives in the static IconCache.warning field shared by all calls and is
            // built by the first call that finds it null. Its path is a triangle with corners
            // (1,21), (23,21) and (12,2), plus two closed shapes 2 units wide between x 11 and 13,
            // spanning y 16 to 18 and y 10 to 14, filled with the black brush.
            if (imageVectorHolder == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFill = ColorConstants.DEFAULT_FILL;
                BrushHolder brushHolder = new BrushHolder(IconBrushDefaults.BLACK);
                PathBuilder pathBuilder = new PathBuilder((byte) 3);
                pathBuilder.moveTo(1.0F, 21.0F);
                pathBuilder.horizontalLineToRelative(22.0F);
                pathBuilder.lineTo(12.0F, 2.0F);
                pathBuilder.lineTo(1.0F, 21.0F);
                pathBuilder.close();
                pathBuilder.moveTo(13.0F, 18.0F);
                pathBuilder.horizontalLineToRelative(-2.0F);
                pathBuilder.verticalLineToRelative(-2.0F);
                pathBuilder.horizontalLineToRelative(2.0F);
                pathBuilder.verticalLineToRelative(2.0F);
                pathBuilder.close();
                pathBuilder.moveTo(13.0F, 14.0F);
                pathBuilder.horizontalLineToRelative(-2.0F);
                pathBuilder.verticalLineToRelative(-4.0F);
                pathBuilder.horizontalLineToRelative(2.0F);
                pathBuilder.verticalLineToRelative(4.0F);
                pathBuilder.close();
                VectorBuilder.addPath(vectorBuilder, (ArrayList) pathBuilder.nodes, brushHolder);
                imageVectorHolder = vectorBuilder.build();
                IconCache.warning = imageVectorHolder;
            }
            DiditColors diditColors = DiditColors.INSTANCE;
            long error_0d7_KjU = diditColors.getError_0d7_KjU();
            // The icon gets the error colour, with 3.0F passed to a.m and 14.0F to d.o; 3504
            // pre-marks its constant arguments.
            IconComposable.iconVector(imageVectorHolder, null, d.o(a.m(companion, 0.0F, 3.0F, 0.0F, 0.0F, 13), 14.0F), error_0d7_KjU, composerImpl, 3504, 0);
            TextStyle caption = DiditTypography.INSTANCE.getCaption();
            // text's bits stay in the first slot, and 0x180 marks the constant colour argument.
            TextStyleRenderer.text(text, null, diditColors.getError_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, caption, composerImpl, dirty & 0xe | 0x180, 0, 65530);
            composerImpl.endGroup(true);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier2 recomposeModifier = shownModifier;
            scope.block = (nextComposer, nextChanged) -> {
                ContactInlineError(text, recomposeModifier, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws the resend area: nothing when secondsLeft is exactly 0, otherwise an XL spacer, then
     * either a countdown line when seconds is non-null or a clickable resend line, and, when
     * storeName is non-null, an extra line linking to the store. enabled applies to both links.
     */
    public static final void ContactResendLines(String seconds, Integer secondsLeft, boolean enabled, ActionCallback onResend, String storeName, ActionCallback onOpenStore, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1375069736);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(seconds) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(secondsLeft) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onResend) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(storeName) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onOpenStore) ? 131072 : 65536;
        }
        // 0x12493 tests the force bit and the low bit of six slots; 74898 is the sum of their
        // unchanged markers 2, 16, 128, 1024, 8192 and 65536.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A null secondsLeft hides nothing; only 0 does. Because this branch returns early, it
            // must close the restart group and register the same rerun block itself, or the group
            // opened above would stay open.
            if (secondsLeft != null && secondsLeft.intValue() == 0) {
                RecomposeScope hiddenScope = composerImpl.endRestartGroup();
                if (hiddenScope != null) {
                    hiddenScope.block = (nextComposer, nextChanged) -> {
                        ContactResendLines(seconds, secondsLeft, enabled, onResend, storeName, onOpenStore, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                        return Unit.INSTANCE;
                    };
                }
                return;
            }
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            float spacingXL_D9Ej5fM = diditDimensions.getSpacingXL_D9Ej5fM();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            SpacerComposable.spacer(composerImpl, d.g(modifier, spacingXL_D9Ej5fM));
            String didNotGetIt = StringResources.string(composerImpl, R.string.contact_did_not_get_it);
            // The countdown replace group wraps a second group around the string building, which
            // closes right after toAnnotatedString.
            if (seconds != null) {
                composerImpl.startReplaceGroup(238657293);
                ThemeManager themeManager = ThemeManager.INSTANCE;
                long secondary_0d7_KjU = themeManager.getSecondary_0d7_KjU();
                composerImpl.startReplaceGroup(-1377772324);
                AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
                annotatedStringBuilder.append(didNotGetIt + " ");
                String resendIn = StringResources.formattedString(R.string.phone_resend_in, new Object[]{seconds}, composerImpl);
                // Finds the first occurrence of seconds in the formatted string. For seconds "30"
                // and a formatted string such as "Resend in 30s" the index is 10, giving "Resend
                // in ", then "30" emphasized in the secondary colour, then the rest from index 12,
                // "s". A formatted string that lacks seconds verbatim is appended unstyled.
                int secondsIndex = StringUtils.indexOf(resendIn, seconds, 0, false, 6);
                if (secondsIndex < 0) {
                    annotatedStringBuilder.append(resendIn);
                } else {
                    annotatedStringBuilder.append(resendIn.substring(0, secondsIndex));
                    int styleIndex = annotatedStringBuilder.pushStyle(new SpanStyleSpec(secondary_0d7_KjU, 0L, FontWeights.EMPHASIZED, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                    try {
                        annotatedStringBuilder.append(seconds);
                    } finally {
                        annotatedStringBuilder.pop(styleIndex);
                    }
                    annotatedStringBuilder.append(resendIn.substring(seconds.length() + secondsIndex));
                }
                Insets annotated = annotatedStringBuilder.toAnnotatedString();
                composerImpl.endGroup(false);
                TextStyle caption = DiditTypography.INSTANCE.getCaption();
                TextStyleRenderer.annotatedText(annotated, null, themeManager.getSecondary_0d7_KjU(), 0L, 0L, null, 0L, 0, false, 0, 0, null, null, caption, composerImpl, 0, 131066);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(239436168);
                // dirty & 0x1f80 keeps enabled and onResend in bits 7-12, which are also
                // ContactLinkLine's third and fourth slots; the two string slots stay zero, so
                // ContactLinkLine compares those itself.
                ContactLinkLine(didNotGetIt, StringResources.string(composerImpl, R.string.phone_resend), enabled, onResend, composerImpl, dirty & 0x1f80);
                composerImpl.endGroup(false);
            }
            if (storeName != null) {
                SpacerComposable.spacer(composerImpl, d.g(modifier, diditDimensions.getSpacingMD_D9Ej5fM()));
                // enabled keeps its slot, and onOpenStore's slot (bits 16-18) is shifted right by
                // 6 into the fourth slot; both links share the same enabled flag.
                ContactLinkLine(StringResources.string(composerImpl, R.string.contact_or), StringResources.formattedString(R.string.contact_get_it_on, new Object[]{storeName}, composerImpl),
                        enabled, onOpenStore, composerImpl, dirty & 0x380 | dirty >> 6 & 0x1c00);
            }
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactResendLines(seconds, secondsLeft, enabled, onResend, storeName, onOpenStore, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws the template with contactValue highlighted in the primary colour, followed by a space
     * and the change text in the accent colour when onChange is non-null; the rest uses the
     * secondary colour.
     */
    public static final void ContactSentToLede(String template, String contactValue, ActionCallback onChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1653614096);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(template) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(contactValue) ? 32 : 16;
        }
        if ((((changed & 0x180) == 0 ? dirty | (composerImpl.changedInstance(onChange) ? 256 : 128) : dirty) & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long accentText_0d7_KjU = themeManager.getAccentText_0d7_KjU();
            long primary_0d7_KjU = themeManager.getPrimary_0d7_KjU();
            String change = StringResources.string(composerImpl, R.string.contact_change);
            int valueIndex = StringUtils.indexOf(template, contactValue, 0, false, 6);
            AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
            if (valueIndex < 0) {
                annotatedStringBuilder.append(template);
            } else {
                annotatedStringBuilder.append(template.substring(0, valueIndex));
                int styleIndex = annotatedStringBuilder.pushStyle(new SpanStyleSpec(primary_0d7_KjU, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    annotatedStringBuilder.append(contactValue);
                } finally {
                    annotatedStringBuilder.pop(styleIndex);
                }
                annotatedStringBuilder.append(template.substring(contactValue.length() + valueIndex));
            }
            if (onChange != null) {
                annotatedStringBuilder.append(" ");
                int changeStyleIndex = annotatedStringBuilder.pushStyle(new SpanStyleSpec(accentText_0d7_KjU, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    annotatedStringBuilder.append(change);
                } finally {
                    annotatedStringBuilder.pop(changeStyleIndex);
                }
            }
            Insets annotated = annotatedStringBuilder.toAnnotatedString();
            TextStyle body = DiditTypography.INSTANCE.getBody();
            long secondary_0d7_KjU = themeManager.getSecondary_0d7_KjU();
            Modifier2 modifier = ModifierCompanion.INSTANCE;
            // When onChange is set, the whole text, not only the change span, becomes clickable
            // through androidx.compose.foundation.a.f, which also receives the change text.
            TextStyleRenderer.annotatedText(annotated, onChange != null ? androidx.compose.foundation.a.f(modifier, false, change, new InteractionSource(0), onChange, 1) : modifier,
                    secondary_0d7_KjU, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, body, composerImpl, 0, 131064);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, nextChanged) -> {
                ContactSentToLede(template, contactValue, onChange, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Lays out a full problem screen through BottomActionBarScreen:
     * ContactUiKt$ContactProblemScreen$1 supplies the content and an inner lambda the footer, with
     * a primary or secondary button and an optional text action below it. Eighteen parameters need
     * two flag ints: the first ten use changed, the last eight changed1, and defaults holds one
     * bit per parameter, from bit 0 for currentStep to bit 17 for actionLoading.
     */
    public static final void ContactProblemScreen(int currentStep, int totalSteps, ActionCallback onBack, ActionCallback onClose, int iconRes,
            ContactProblemTone tone, String title, String body, ErrorCode tried, Integer triedIconRes, ActionCallback onChange,
            String actionText, boolean actionIsPrimary, ActionCallback onAction, String textAction, Integer textActionIconRes,
            ActionCallback onTextAction, boolean actionLoading, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(223410470);
        // For a defaulted parameter the slot gets the static marker (both bits set, 6 shifted into
        // place) and the composer is not asked; otherwise, when the caller left the slot at zero,
        // the composer compares the value.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(currentStep) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(totalSteps) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInt(iconRes) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(tone) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(title) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(body) ? 8388608 : 4194304;
        }
        int triedDefault = defaults & 0x100;
        if (triedDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(tried) ? 67108864 : 33554432;
        }
        int triedIconResDefault = defaults & 0x200;
        if (triedIconResDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(triedIconRes) ? 536870912 : 268435456;
        }
        int onChangeDefault = defaults & 0x400;
        if (onChangeDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(onChange) ? 4 : 2);
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(actionText) ? 32 : 16;
        }
        int actionIsPrimaryDefault = defaults & 0x1000;
        if (actionIsPrimaryDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedBoolean(actionIsPrimary) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(onAction) ? 2048 : 1024;
        }
        int textActionDefault = defaults & 0x4000;
        if (textActionDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changed(textAction) ? 16384 : 8192;
        }
        int textActionIconResDefault = defaults & 0x8000;
        if (textActionIconResDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changed(textActionIconRes) ? 131072 : 65536;
        }
        int onTextActionDefault = defaults & 0x10000;
        if (onTextActionDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composerImpl.changedInstance(onTextAction) ? 1048576 : 524288;
        }
        int actionLoadingDefault = defaults & 0x20000;
        if (actionLoadingDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composerImpl.changedBoolean(actionLoading) ? 8388608 : 4194304;
        }
        ErrorCode shownTried = tried;
        Integer shownTriedIconRes;
        ActionCallback shownOnChange;
        boolean shownActionIsPrimary = actionIsPrimary;
        String shownTextAction;
        Integer shownTextActionIconRes;
        ActionCallback shownOnTextAction;
        boolean shownActionLoading = actionLoading;
        // 0x12492493 and 0x492493 test the force bit and each slot's low bit; 306783378 and
        // 4793490 are the all-unchanged sums for the ten and the eight parameters. On a skip the
        // caller's values are kept, so the rerun block below receives them as given.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x492493) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            shownTriedIconRes = triedIconRes;
            shownOnChange = onChange;
            shownTextAction = textAction;
            shownTextActionIconRes = textActionIconRes;
            shownOnTextAction = onTextAction;
        } else {
            // Defaults are substituted only when composing: tried, triedIconRes, onChange,
            // textAction, textActionIconRes and onTextAction become null, actionIsPrimary true and
            // actionLoading false. The defaults bits of the other ten parameters only settle their
            // flag slots.
            if (triedDefault != 0) {
                shownTried = null;
            }
            shownTriedIconRes = triedIconResDefault != 0 ? null : triedIconRes;
            shownOnChange = onChangeDefault != 0 ? null : onChange;
            if (actionIsPrimaryDefault != 0) {
                shownActionIsPrimary = true;
            }
            shownTextAction = textActionDefault != 0 ? null : textAction;
            shownTextActionIconRes = textActionIconResDefault != 0 ? null : textActionIconRes;
            shownOnTextAction = onTextActionDefault != 0 ? null : onTextAction;
            if (actionLoadingDefault != 0) {
                shownActionLoading = false;
            }
            // Fresh locals let the anonymous footer class capture these values; Java captures only
            // effectively final variables, and the shown locals are reassigned above.
            boolean footerActionIsPrimary = shownActionIsPrimary;
            boolean footerActionLoading = shownActionLoading;
            String footerTextAction = shownTextAction;
            ActionCallback footerOnTextAction = shownOnTextAction;
            Integer footerTextActionIconRes = shownTextActionIconRes;
            // Each lambda is wrapped by ComposableLambdas.rememberLambda under its own fixed key;
            // the content lambda captures the substituted values, not the raw arguments.
            BottomActionBarScreenKt.BottomActionBarScreen(true,
                    ComposableLambdas.rememberLambda(-514667288,
                    new ContactUiKt$ContactProblemScreen$1(currentStep, totalSteps, onBack, onClose, tone, title, body, shownTried,
                    shownTriedIconRes, shownOnChange, iconRes), composerImpl), ComposableLambdas.rememberLambda(1282783175, new ThreeArgFunction() {
                // Same skip test as the content lambda; after it, the action button fills the
                // width inside its own replace group. actionLoading reaches only the PrimaryButton
                // branch, and SecondaryButton is called without it.
                public final void invoke(BankStepState columnScope, Composer footerComposer, int footerChanged) {
                    if ((((footerChanged & 6) == 0 ? footerChanged | (((ComposerImpl) footerComposer).changed(columnScope) ? 4 : 2) : footerChanged) & 0x13) == 18) {
                        ComposerImpl footerImpl = (ComposerImpl) footerComposer;
                        if (footerImpl.getSkipping()) {
                            footerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    boolean isPrimary = footerActionIsPrimary;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    if (isPrimary) {
                        ComposerImpl footerImpl = (ComposerImpl) footerComposer;
                        footerImpl.startReplaceGroup(-140091466);
                        // Defaults mask 1000 sets bits 3 and 5 to 9, covering the false and the
                        // five nulls; bit 4 is clear, so footerActionLoading is used as given.
                        PrimaryButtonKt.PrimaryButton_CkWFChI(actionText, onAction, d.e(modifier, 1.0F), false,
                                footerActionLoading, null, null, null, null, null, footerImpl, 384, 1000);
                        footerImpl.endGroup(false);
                    } else {
                        ComposerImpl footerImpl = (ComposerImpl) footerComposer;
                        footerImpl.startReplaceGroup(-139942387);
                        // Defaults mask 120 sets bits 3 to 6, covering both false values and both
                        // nulls.
                        SecondaryButtonKt.SecondaryButton(actionText, onAction, d.e(modifier, 1.0F), false, false, null,
                                null, footerImpl, 384, 120);
                        footerImpl.endGroup(false);
                    }
                    // The text action row appears only when both the label and its callback are
                    // non-null; a label alone draws nothing. The row is centred across the column,
                    // made clickable with footerOnTextAction, spaced by SM, and holds an optional
                    // 18.0F primary icon before the bodyMedium label.
                    if (footerTextAction != null && footerOnTextAction != null) {
                        HorizontalAlignment centerHorizontally = Defaults.CENTER_HORIZONTALLY;
                        Modifier2 clickableModifier = androidx.compose.foundation.a.f(d.i(((ColumnScopeInstance) columnScope).align(modifier, centerHorizontally), 44.0F, 0.0F, 2), false, null,
                                new InteractionSource(0), footerOnTextAction, 3);
                        DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
                        Modifier2 paddedModifier = a.k(clickableModifier, diditDimensions.getSpacingMD_D9Ej5fM(), 0.0F, 2);
                        Alignment centerVertically = Defaults.CENTER_VERTICALLY;
                        float spacingSM_D9Ej5fM = diditDimensions.getSpacingSM_D9Ej5fM();
                        ArrangementSpec arrangement = new ArrangementSpec(spacingSM_D9Ej5fM, true, NodeSetter.SPACED_ALIGNMENT);
                        Integer actionIconRes = footerTextActionIconRes;
                        String actionLabel = footerTextAction;
                        RowMeasurePolicy rowPolicy = RowColumnPolicies.rowMeasurePolicy(arrangement, centerVertically, footerComposer, 54);
                        int compositeKeyHash = CompositeKeyHasher.currentHash(footerComposer);
                        ComposerImpl footerImpl = (ComposerImpl) footerComposer;
                        CompositionLocalMap localMap = footerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ModifierComposer.materialize(footerComposer, paddedModifier);
                        NodeFactory nodeFactory = LayoutNodeSetters.CONSTRUCTOR;
                        footerImpl.startReusableNode();
                        if (footerImpl.inserting) {
                            footerImpl.createNode(nodeFactory);
                        } else {
                            footerImpl.useNode();
                        }
                        Updater.set(footerComposer, LayoutNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                        Updater.set(footerComposer, LayoutNodeSetters.SET_LOCAL_MAP, localMap);
                        NodeSetter setCompositeKeyHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (footerImpl.inserting || !BitmapIdentityChecker.areEqual(footerImpl.rememberedValue(), compositeKeyHash)) {
                            ComposeRuntime.setCompositeKeyHash(compositeKeyHash, footerImpl, compositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set(footerComposer, LayoutNodeSetters.SET_MODIFIER, materialized);
                        footerImpl.startReplaceGroup(2147260106);
                        if (actionIconRes != null) {
                            Painter painter = PainterResources.painterResource(actionIconRes, footerComposer, 0);
                            long primary_0d7_KjU = ThemeManager.INSTANCE.getPrimary_0d7_KjU();
                            IconComposable.iconPainter(painter, null, d.o(modifier, 18.0F), primary_0d7_KjU, footerComposer, 432);
                        }
                        footerImpl.endGroup(false);
                        TextStyle bodyMedium = DiditTypography.INSTANCE.getBodyMedium();
                        TextStyleRenderer.text(actionLabel, null, ThemeManager.INSTANCE.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, bodyMedium, footerComposer, 0, 0, 65530);
                        // Closes the text-action row node.
                        footerImpl.endGroup(true);
                    }
                }

                @Override
                public Object invoke(Object columnScope, Object footerComposer, Object footerChanged) {
                    invoke((BankStepState) columnScope, (Composer) footerComposer, ((Number) footerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, 438, 0);
        }
        // The block captures the substituted values with the original defaults mask, so a rerun
        // arrives at the same values. Only the first flags get | 1, because the force bit lives in
        // bit 0 of changed.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            ErrorCode recomposeTried = shownTried;
            Integer recomposeTriedIconRes = shownTriedIconRes;
            ActionCallback recomposeOnChange = shownOnChange;
            boolean recomposeActionIsPrimary = shownActionIsPrimary;
            String recomposeTextAction = shownTextAction;
            Integer recomposeTextActionIconRes = shownTextActionIconRes;
            ActionCallback recomposeOnTextAction = shownOnTextAction;
            boolean recomposeActionLoading = shownActionLoading;
            scope.block = (nextComposer, nextChanged) -> {
                ContactProblemScreen(currentStep, totalSteps, onBack, onClose, iconRes, tone, title, body, recomposeTried,
                        recomposeTriedIconRes, recomposeOnChange, actionText, recomposeActionIsPrimary, onAction, recomposeTextAction,
                        recomposeTextActionIconRes, recomposeOnTextAction, recomposeActionLoading, (Composer) nextComposer,
                        UpdateFlags.updateChangedFlags(changed | 1), UpdateFlags.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Shows a caption naming how many digits or characters to enter, then OTPCodeInput, then one
     * status line: a spinner with a checking message while checking is true, else the wrong-code
     * error when wrongCode is true, else nothing. checking therefore wins when both are set. Ten
     * parameters use changed and onCodeComplete alone uses changed1.
     */
    public static final void ContactCodeBlock(String code, ValueCallback onCodeChange, int codeLength, boolean alphanumeric,
            boolean showError, boolean checking, boolean verified, boolean autoFocus, boolean wrongCode, Integer triesLeft,
            ValueCallback onCodeComplete, Composer composer, int changed, int changed1) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1422096780);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(code) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onCodeChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(codeLength) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(alphanumeric) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(showError) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(checking) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(verified) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(autoFocus) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(wrongCode) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composerImpl.changed(triesLeft) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(onCodeComplete) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Same all-unchanged pattern as ContactProblemScreen's first mask, plus onCodeComplete's
        // slot holding 2 in dirty1.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // alphanumeric selects the characters or the digits resource; codeLength is the single
            // format argument, and the same label is shown above the input and passed into it.
            String label = StringResources.formattedString(alphanumeric ? R.string.contact_code_label_characters : R.string.contact_code_label_digits,
                    new Object[]{codeLength}, composerImpl);
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            TextStyle caption = diditTypography.getCaption();
            ThemeManager themeManager = ThemeManager.INSTANCE;
            TextStyleRenderer.text(label, null, themeManager.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, caption, composerImpl, 0,
                    0, 65530);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            float spacingMD_D9Ej5fM = diditDimensions.getSpacingMD_D9Ej5fM();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            SpacerComposable.spacer(composerImpl, d.g(modifier, spacingMD_D9Ej5fM));
            // Flags are remapped into OTPCodeInput's parameter order: 0x3fe keeps code,
            // onCodeChange and codeLength; onCodeComplete moves from changed1 into the fourth
            // slot; showError shifts up by 3 into the sixth, alphanumeric by 9 into the seventh,
            // and autoFocus stays in the eighth. checking || verified is passed as one flag, so a
            // verified code gets the same value as one being checked.
            OTPCodeInputKt.OTPCodeInput(code, onCodeChange, codeLength, onCodeComplete, false, showError, alphanumeric, autoFocus, false, label, null, true, checking || verified, null, composerImpl,
                    dirty & 0x3fe | dirty1 << 9 & 0x1c00 | 0x70000 & dirty << 3 | dirty << 9 & 0x380000 | dirty & 0x1c00000, 48, 9488);
            if (checking) {
                composerImpl.startReplaceGroup(594369778);
                // The row carries CONTACT_CODE_CHECKING_TAG through
                // androidx.compose.ui.platform.a.a, with LG spacing passed to a.m; it holds a
                // 20.0F circular indicator in the secondary colour over the line colour, followed
                // by the checking text.
                Modifier2 checkingModifier = androidx.compose.ui.platform.a.a(a.m(modifier, 0.0F, diditDimensions.getSpacingLG_D9Ej5fM(), 0.0F, 0.0F,
                        13), CONTACT_CODE_CHECKING_TAG);
                Alignment centerVertically = Defaults.CENTER_VERTICALLY;
                float rowSpacing = diditDimensions.getSpacingMD_D9Ej5fM();
                RowMeasurePolicy rowPolicy = RowColumnPolicies.rowMeasurePolicy(new ArrangementSpec(rowSpacing, true, NodeSetter.SPACED_ALIGNMENT), centerVertically, composerImpl, 54);
                int compositeKeyHash = CompositeKeyHasher.currentHash(composerImpl);
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 materialized = ModifierComposer.materialize(composerImpl, checkingModifier);
                NodeFactory nodeFactory = LayoutNodeSetters.CONSTRUCTOR;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, LayoutNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                Updater.set(composerImpl, LayoutNodeSetters.SET_LOCAL_MAP, localMap);
                NodeSetter setCompositeKeyHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
                if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                }
                Updater.set(composerImpl, LayoutNodeSetters.SET_MODIFIER, materialized);
                ProgressIndicator.circular(d.o(modifier, 20.0F), themeManager.getSecondary_0d7_KjU(), 2.0F, themeManager.getLine_0d7_KjU(), 0, composerImpl, 390, 16);
                String checkingText = StringResources.string(composerImpl, R.string.contact_checking_code);
                TextStyle body = diditTypography.getBody();
                TextStyleRenderer.text(checkingText, null, themeManager.getSecondary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, body, composerImpl,
                        0, 0, 65530);
                composerImpl.endGroup(true);
                // The first endGroup closes the row node, the second the checking replace group.
                composerImpl.endGroup(false);
            } else if (wrongCode) {
                composerImpl.startReplaceGroup(1543214780);
                String wrongCodeText = StringResources.string(composerImpl, R.string.contact_wrong_code);
                composerImpl.startReplaceGroup(1543218449);
                String triesLeftText;
                // With triesLeft null only the wrong-code text is shown, joined with an empty
                // string. Otherwise the count picks the plural form and is also its argument, and
                // MessageFormatter.concat prefixes a space before the join.
                if (triesLeft == null) {
                    triesLeftText = null;
                } else {
                    Object[] args = new Object[1];
                    int triesCount = triesLeft.intValue();
                    int triesLeftPlural = R.plurals.tries_left;
                    args[0] = triesCount;
                    triesLeftText = MessageFormatter.concat(" ", StringResources.pluralString(triesLeftPlural, triesCount, args, composerImpl));
                }
                composerImpl.endGroup(false);
                ContactInlineError(TextJoiner.join(wrongCodeText, triesLeftText == null ? "" : triesLeftText),
                        androidx.compose.ui.platform.a.a(modifier, CONTACT_WRONG_CODE_TAG), composerImpl, 48, 0);
                composerImpl.endGroup(false);
            } else {
                // An empty group gives this third state its own slot, so moving between checking,
                // wrong code and neither always replaces exactly one group.
                composerImpl.startReplaceGroup(595280465);
                composerImpl.endGroup(false);
            }
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The rerun passes changed | 1 to force recomposition, and changed1 only through
            // updateChangedFlags.
            scope.block = (nextComposer, nextChanged) -> {
                ContactCodeBlock(code, onCodeChange, codeLength, alphanumeric, showError, checking, verified, autoFocus, wrongCode, triesLeft,
                        onCodeComplete, (Composer) nextComposer, UpdateFlags.updateChangedFlags(changed | 1), UpdateFlags.updateChangedFlags(changed1));
                return Unit.INSTANCE;
            };
        }
    }

}
