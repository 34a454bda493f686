/*
 * Renders one company search result as a full-width clickable card. The card shows the name, an
 * optional row with country flag and registration number, an optional address, status and type
 * badges, and a radio indicator at the end reflecting selection. CompanyCard normalizes the
 * company's text fields and the country code first, then builds the card body from nested row and
 * column layout nodes. StatusBadge and TypeBadge choose colors, StatusBadge through
 * statusBadgeColors, and both draw through BadgePill_EtIuwbw. Each composable registers a restart
 * block that re-runs it with the same arguments.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;

import java.util.Locale;
import java.util.Set;

import me.didit.sdk.R;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.kyb.KybCompanySearchResult;
import me.didit.sdk.ui.components.DiditFlowRowKt;
import me.didit.sdk.ui.components.ThemedRadioIndicatorKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.BadgeRestart;
import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.Borders;
import unnamed.CardClickAction;
import unnamed.CardColorSet;
import unnamed.CardElevationSpec;
import unnamed.CardSurface;
import unnamed.CollectionHelpers;
import unnamed.ColorFactory;
import unnamed.ColorSchemes;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.CompanyCardRestart;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposerEmpty;
import unnamed.ComposerHandle;
import unnamed.ComposerState;
import unnamed.CompositionHelpers;
import unnamed.CompositionKeys;
import unnamed.Defaults;
import unnamed.IconBrushDefaults;
import unnamed.LayoutLambda;
import unnamed.LayoutNodeApi;
import unnamed.LocalMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.NodeOps;
import unnamed.NodeUpdater;
import unnamed.RecomposeScopeHandle;
import unnamed.RoundedShape;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.ShapeFactory;
import unnamed.SpacedArrangement;
import unnamed.StringHelpers;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.TextUnits;
import unnamed.TextWeight;
import unnamed.ThreeArgFunction;
import unnamed.ToStringFormatter;
import unnamed.TwoArgFunction;
import unnamed.UnitResult;
import unnamed.UpdateFlags;
import unnamed.ValueTriple;
import unnamed.VerticalAlignment;

public final class CompanyCardKt {

    /**
     * Statuses drawn in the active colors. statusBadgeColors lowercases and trims before looking
     * them up, so matching ignores case and surrounding spaces. All entries are lowercase.
     */
    private static final Set<String> ACTIVE_STATUSES = CollectionHelpers.setOf(new String[]{"active", "live", "registered", "open"});
    /**
     * Statuses drawn in the inactive colors. Inner spelling must match exactly, e.g. "struck off"
     * without the hyphen is in neither set and falls through to the neutral colors.
     */
    private static final Set<String> INACTIVE_STATUSES = CollectionHelpers.setOf(new String[]{"inactive", "dissolved", "liquidation", "closed", "dormant", "struck-off"});
    /**
     * Text color for active badges under the dark theme; the light theme uses a different fixed
     * color chosen in statusBadgeColors.
     */
    private static final long KYB_ACTIVE_TEXT_DARK = ColorFactory.fromLong(4284278938L);

    /**
     * Draws text as an uppercase pill with the given container, border and text colors. Each
     * parameter owns a slot in changed/dirty (text 0x6, containerColor 0x30, borderColor 0x180,
     * textColor 0xc00): within a slot, 4 means changed and 2 unchanged, shifted three bits per
     * parameter. A slot the caller already filled is kept; an empty one is filled by asking the
     * composer.
     */
    private static final void BadgePill_EtIuwbw(String text, long containerColor, long borderColor, long textColor, ComposerHandle composer, int changed) {
        int dirty = changed;
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(-1629978158);
        if ((changed & 6) == 0) {
            dirty = (composerState.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerState.changedLong(containerColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerState.changedLong(borderColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerState.changedLong(textColor) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, the unchanged value in all four slots, with the lowest bit clear.
        // Only then, and only when the composer allows skipping, is the previous output reused.
        if ((dirty & 0x493) == 1170 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        } else {
            RoundedShape shape = ShapeFactory.pill();
            // Locale.ROOT keeps the uppercasing independent of the device language, so "active"
            // becomes "ACTIVE" everywhere.
            String upper = text.toUpperCase(Locale.ROOT);
            upper.getClass();
            // Background goes first, then a 1-unit border on the same pill shape, then padding of
            // 8 and 6, so the text sits inset inside the outline.
            Modifier2 m = androidx.compose.foundation.layout.a.j(Borders.border(androidx.compose.foundation.a.b(ComposeDefaults.MODIFIER, containerColor, shape), 1.0f, borderColor, shape), 8.0f, 6.0f);
            FlowType flowType = FlowType.INSTANCE;
            // Text is 9sp, strong weight, with 0.5sp tracking. dirty >> 3 & 0x380 moves
            // textColor's change bits from 0xc00 down to 0x180, so the renderer receives them
            // along with the fixed flags.
            TextStyleRenderer.text(upper, m, textColor, TextUnits.sp(9), TextWeight.STRONG, flowType.tracking_gPEwrlM(TextUnits.spDecimal(0.5d)), null, null, TextUnits.sp(9), 0, false, 1, 0, null, composerState, dirty >> 3 & 0x380 | 0x30c00, 3078, 121680);
        }
        // When a scope exists, its update block re-runs the badge through BadgePillContent with
        // the same arguments and the caller's original changed value.
        RecomposeScopeHandle restartScope = composerState.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = (composer2, changed2) -> BadgePillContent(text, containerColor, borderColor, textColor, changed, (ComposerHandle) composer2, (Integer) changed2);
        }
    }

    /**
     * Composes one company card. changed uses slots as in BadgePill_EtIuwbw: company 0x6,
     * isSelected 0x30, onClick 0x180, countryCode 0xc00, modifier 0x6000. defaultsChanged bits 1,
     * 2, 4, 8 and 16 mark the same parameters in that order. For countryCode and modifier, a set
     * bit means the default (null, ComposeDefaults.MODIFIER) replaces the argument. company and
     * onClick must be non-null, since getClass() throws on null.
     */
    public static final void CompanyCard(final KybCompanySearchResult company, final boolean isSelected, final ActionCallback onClick, String countryCode, Modifier2 modifier, ComposerHandle composer, int changed, int defaultsChanged) {
        String resolvedCountryCode;
        Modifier2 resolvedModifier;
        company.getClass();
        onClick.getClass();
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(645865255);
        int dirty;
        // A set defaults bit fills the whole slot (6, 48, 384, 3072, 24576), so the composer is
        // never asked whether that parameter changed.
        if ((defaultsChanged & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerState.changed(company) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultsChanged & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerState.changedBoolean(isSelected) ? 32 : 16;
        }
        if ((defaultsChanged & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerState.changedInstance(onClick) ? 256 : 128;
        }
        if ((defaultsChanged & 8) != 0) {
            dirty |= 3072;
            resolvedCountryCode = countryCode;
        } else {
            resolvedCountryCode = countryCode;
            if ((changed & 3072) == 0) {
                dirty |= composerState.changed(resolvedCountryCode) ? 2048 : 1024;
            }
        }
        if ((defaultsChanged & 16) != 0) {
            dirty |= 24576;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            if ((changed & 24576) == 0) {
                dirty |= composerState.changed(resolvedModifier) ? 16384 : 8192;
            }
        }
        // 9362 is 2|16|128|1024|8192, every slot unchanged with the lowest bit clear. Otherwise
        // the card is recomposed.
        if ((dirty & 9363) == 9362 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        } else {
            // Defaults replace the arguments only when the body actually runs.
            if ((defaultsChanged & 8) != 0) {
                resolvedCountryCode = null;
            }
            if ((defaultsChanged & 16) != 0) {
                resolvedModifier = ComposeDefaults.MODIFIER;
            }
            // Registration, status and type are each trimmed and become null when blank. For
            // example, "  " gives null and " 12345 " gives "12345"; a null field stays null. The
            // address is used exactly as returned.
            String registrationNumber = company.getRegistrationNumber();
            String trimmedRegistration = registrationNumber != null ? StringHelpers.trim(registrationNumber).toString() : null;
            if (trimmedRegistration == null || StringHelpers.isBlank(trimmedRegistration)) {
                trimmedRegistration = null;
            }
            final String registrationText = trimmedRegistration;
            final String displayAddress = company.getDisplayAddress();
            String status = company.getStatus();
            String trimmedStatus = status != null ? StringHelpers.trim(status).toString() : null;
            if (trimmedStatus == null || StringHelpers.isBlank(trimmedStatus)) {
                trimmedStatus = null;
            }
            final String statusText = trimmedStatus;
            String type = company.getType();
            String trimmedType = type != null ? StringHelpers.trim(type).toString() : null;
            if (trimmedType == null || StringHelpers.isBlank(trimmedType)) {
                trimmedType = null;
            }
            final String typeText = trimmedType;
            // Two letters are an alpha-2 code, three letters an alpha-3 code
            final Country country = (resolvedCountryCode == null || resolvedCountryCode.length() != 2) ? (resolvedCountryCode == null || resolvedCountryCode.length() != 3) ? null : Country.Companion.from(resolvedCountryCode) : Country.Companion.fromAlpha2(resolvedCountryCode);
            Modifier2 fillWidthModifier = d.e(resolvedModifier, 1.0f);
            // The click action is remembered in this group. It is rebuilt only when the onClick
            // slot reads 256 (changed) or nothing is stored yet. If the defaults bit filled the
            // slot with 384, then 384 & 896 is 384, not 256, and the stored action is reused.
            composerState.startReplaceGroup(-276315713);
            boolean onClickChanged = (dirty & 896) == 256;
            Object remembered = composerState.rememberedValue();
            if (onClickChanged || remembered == ComposerEmpty.VALUE) {
                remembered = new CardClickAction(onClick, (byte) 0);
                composerState.updateRememberedValue(remembered);
            }
            composerState.endGroup(false);
            // Makes the card clickable with the remembered action wrapping onClick.
            Modifier2 clickableModifier = androidx.compose.foundation.a.f(fillWidthModifier, false, null, null, (ActionCallback) remembered, 7);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            RoundedShape cardShape = ShapeFactory.rounded(themeManager.getRadiusButton_D9Ej5fM());
            long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
            // The content color is derived from the surface color, and the disabled content color
            // is that color at 38% alpha.
            long contentColor = ColorSchemes.contentColorFor(surface2_0d7_KjU, composerState);
            long disabledContainerColor = IconBrushDefaults.DEFAULT;
            long disabledContentColor = IconBrushDefaults.withAlpha(0.38f, contentColor);
            // The default card colors are CardDefaults.cardColors(), which the library builds from the
            // color scheme and caches on it.
            CardColorSet defaultColors = ColorSchemes.defaultCardColors(composerState);
            // 16L marks an unspecified color; those fall back to the scheme defaults
            long container = surface2_0d7_KjU == 16L ? defaultColors.containerColor : surface2_0d7_KjU;
            long content = contentColor == 16L ? defaultColors.contentColor : contentColor;
            long disabledContainer = disabledContainerColor != 16L ? disabledContainerColor : defaultColors.disabledContainerColor;
            long disabledContent = disabledContentColor != 16L ? disabledContentColor : defaultColors.disabledContentColor;
            CardColorSet cardColors = new CardColorSet(container, content, disabledContainer, disabledContent);
            // The card has no elevation. Its body is a remembered lambda that captures the
            // normalized texts and the country computed above.
            CardSurface.card(clickableModifier, cardShape, cardColors, new CardElevationSpec(0.0f), ComposableLambdas.remember(779298293, new ThreeArgFunction() {
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BankStepState) o, (ComposerHandle) o1, ((Number) o2).intValue());
                    return UnitResult.INSTANCE;
                }

                public final void invoke(BankStepState cardScope, ComposerHandle composer2, int changed2) {
                    LayoutLambda horizontalAlign = LayoutLambda.HORIZONTAL_ALIGN;
                    cardScope.getClass();
                    // Skips the body when the card scope reports no change and the composer allows
                    // skipping.
                    if ((changed2 & 17) == 16) {
                        ComposerState skipState = (ComposerState) composer2;
                        if (skipState.getSkipping()) {
                            skipState.skipToGroupEnd();
                            return;
                        }
                    }
                    Modifier2 rowFillWidth = d.e(ComposeDefaults.MODIFIER, 1.0f);
                    DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
                    // Row padding uses spacingMD and spacingLG. Children are spaced by spacingMD
                    // and centered vertically.
                    Modifier2 rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.m(rowFillWidth, diditDimensions.getSpacingMD_D9Ej5fM(), 0.0f, diditDimensions.getSpacingLG_D9Ej5fM(), 0.0f, 10), 0.0f, diditDimensions.getSpacingMD_D9Ej5fM(), 1);
                    VerticalAlignment centerVertically = Defaults.CENTER_VERTICALLY;
                    float spacingMD = diditDimensions.getSpacingMD_D9Ej5fM();
                    SpacedArrangement rowArrangement = new SpacedArrangement(spacingMD, true, horizontalAlign);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, centerVertically, composer2, 54);
                    int rowKeyHash = CompositionKeys.currentKeyHash(composer2);
                    ComposerState state = (ComposerState) composer2;
                    LocalMap rowLocalMap = state.currentLocalMap();
                    Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer2, rowModifier);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeConstructor nodeConstructor = NodeOps.CONSTRUCTOR;
                    // Each layout node follows the same sequence. It starts the node, creates it
                    // on first insertion or reuses the existing one, then sets the measure policy
                    // and local map. The key hash is applied only when inserting or when the
                    // stored hash differs, and the materialized modifier is set last. Each
                    // startNode is matched later by an endGroup(true), and dropping one breaks the
                    // node tree.
                    state.startNode();
                    if (state.inserting) {
                        state.createNode(nodeConstructor);
                    } else {
                        state.useNode();
                    }
                    LayoutLambda setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer2, setMeasurePolicy, rowPolicy);
                    LayoutLambda setLocalMap = NodeOps.SET_LOCAL_MAP;
                    NodeUpdater.set(composer2, setLocalMap, rowLocalMap);
                    LayoutLambda setKeyHash = NodeOps.SET_KEY_HASH;
                    if (state.inserting || !BitmapIdentityChecker.areEqual(state.rememberedValue(), rowKeyHash)) {
                        CompositionHelpers.applyKeyHash(rowKeyHash, state, rowKeyHash, setKeyHash);
                    }
                    LayoutLambda setModifier = NodeOps.SET_MODIFIER;
                    NodeUpdater.set(composer2, setModifier, rowMaterialized);
                    // Weight 1 with fill makes the text column take the row's remaining width,
                    // leaving the radio indicator its own size at the end.
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
                    // Stacks name, registration, address and badges with 4 units between them,
                    // aligned to the start.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(4.0f, true, horizontalAlign), Defaults.COLUMN_START, composer2, 6);
                    int columnKeyHash = CompositionKeys.currentKeyHash(composer2);
                    LocalMap columnLocalMap = state.currentLocalMap();
                    Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer2, weightElement);
                    state.startNode();
                    if (state.inserting) {
                        state.createNode(nodeConstructor);
                    } else {
                        state.useNode();
                    }
                    NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer2, setLocalMap, columnLocalMap);
                    if (state.inserting || !BitmapIdentityChecker.areEqual(state.rememberedValue(), columnKeyHash)) {
                        CompositionHelpers.applyKeyHash(columnKeyHash, state, columnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer2, setModifier, columnMaterialized);
                    String name = company.getName();
                    long nameSize = TextUnits.sp(14);
                    TextWeight nameWeight = TextWeight.STRONG;
                    ThemeManager themeManager2 = ThemeManager.INSTANCE;
                    // Draws the name in the theme's pill text color at 14sp, strong weight, with
                    // -0.3sp tracking.
                    TextStyleRenderer.text(name, null, themeManager2.getPillText_0d7_KjU(), nameSize, nameWeight, FlowType.INSTANCE.tracking_gPEwrlM(TextUnits.spDecimal(-0.3d)), null, null, 0L, 2, false, 1, 0, null, composer2, 199680, 3120, 120658);
                    // Each optional section has its own replace group, opened and closed whether
                    // or not the section shows. This keeps the group structure the same when a
                    // field appears or disappears.
                    state.startReplaceGroup(1822737883);
                    if (registrationText != null) {
                        // Wraps with 6 and 2 units of spacing. The row is composed only for a
                        // non-blank registration number, so a known country without one shows no
                        // flag either.
                        DiditFlowRowKt.DiditFlowRow_o3XDK20(null, 6.0f, 2.0f, false, ComposableLambdas.remember(-1823741267, new TwoArgFunction() {
                            @Override
                            public Object invoke(Object o, Object o1) {
                                invoke((ComposerHandle) o, ((Number) o1).intValue());
                                return UnitResult.INSTANCE;
                            }

                            public final void invoke(ComposerHandle composer3, int changed3) {
                                if ((changed3 & 3) == 2) {
                                    ComposerState skipState = (ComposerState) composer3;
                                    if (skipState.getSkipping()) {
                                        skipState.skipToGroupEnd();
                                        return;
                                    }
                                }
                                ComposerState rowState = (ComposerState) composer3;
                                rowState.startReplaceGroup(203944338);
                                // A nested row, spaced by 4, puts the 12sp flag emoji next to the
                                // country name at 11sp in pill text color with 60% alpha.
                                if (country != null) {
                                    VerticalAlignment flagAlignment = Defaults.CENTER_VERTICALLY;
                                    RowPolicy flagRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(4.0f, true, LayoutLambda.HORIZONTAL_ALIGN), flagAlignment, rowState, 54);
                                    int flagKeyHash = CompositionKeys.currentKeyHash(rowState);
                                    LocalMap flagLocalMap = rowState.currentLocalMap();
                                    Modifier2 flagModifier = ModifierMaterializer.materialize(rowState, ComposeDefaults.MODIFIER);
                                    LayoutNodeApi.COMPANION.getClass();
                                    NodeConstructor flagConstructor = NodeOps.CONSTRUCTOR;
                                    rowState.startNode();
                                    if (rowState.inserting) {
                                        rowState.createNode(flagConstructor);
                                    } else {
                                        rowState.useNode();
                                    }
                                    NodeUpdater.set(rowState, NodeOps.SET_MEASURE_POLICY, flagRowPolicy);
                                    NodeUpdater.set(rowState, NodeOps.SET_LOCAL_MAP, flagLocalMap);
                                    LayoutLambda flagSetKeyHash = NodeOps.SET_KEY_HASH;
                                    if (rowState.inserting || !BitmapIdentityChecker.areEqual(rowState.rememberedValue(), flagKeyHash)) {
                                        CompositionHelpers.applyKeyHash(flagKeyHash, rowState, flagKeyHash, flagSetKeyHash);
                                    }
                                    NodeUpdater.set(rowState, NodeOps.SET_MODIFIER, flagModifier);
                                    TextStyleRenderer.text(country.getFlagEmoji(), null, 0L, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, rowState, 3072, 0, 131062);
                                    String countryName = country.getName();
                                    long countrySize = TextUnits.sp(11);
                                    ThemeManager themeManager3 = ThemeManager.INSTANCE;
                                    TextStyleRenderer.text(countryName, null, IconBrushDefaults.withAlpha(0.6f, themeManager3.getPillText_0d7_KjU()), countrySize, null, 0L, null, null, 0L, 2, false, 1, 0, null, rowState, 3072, 3120, 120818);
                                    // Closes the flag row's node. The separator dot that follows
                                    // is a sibling in the flow row, dimmed to 40% alpha.
                                    rowState.endGroup(true);
                                    long separatorSize = TextUnits.sp(11);
                                    TextStyleRenderer.text("\u00b7", null, IconBrushDefaults.withAlpha(0.4f, themeManager3.getPillText_0d7_KjU()), separatorSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, rowState, 3078, 0, 131058);
                                }
                                rowState.endGroup(false);
                                // Builds the localized registration-number string, then a colon
                                // and a space, then the trimmed number. A stored " 12345 "
                                // therefore ends in ": 12345".
                                String registrationLabel = ToStringFormatter.concat(StringResources.get(rowState, R.string.kyb_results_reg_number), ": ", registrationText);
                                long labelSize = TextUnits.sp(11);
                                TextStyleRenderer.text(registrationLabel, null, IconBrushDefaults.withAlpha(0.6f, ThemeManager.INSTANCE.getPillText_0d7_KjU()), labelSize, null, 0L, null, null, 0L, 2, false, 1, 0, null, rowState, 3072, 3120, 120818);
                            }
                        }, composer2), composer2, 25008, 9);
                    }
                    state.endGroup(false);
                    state.startReplaceGroup(1822793751);
                    // The address is shown only when non-null, at 11sp and 60% alpha. Unlike the
                    // other fields it is not trimmed or blank-checked, so an empty string still
                    // composes a text.
                    if (displayAddress != null) {
                        long addressSize = TextUnits.sp(11);
                        TextStyleRenderer.text(displayAddress, null, IconBrushDefaults.withAlpha(0.6f, themeManager2.getPillText_0d7_KjU()), addressSize, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer2, 3072, 3120, 120818);
                    }
                    state.endGroup(false);
                    state.startReplaceGroup(1822805954);
                    // The badge row appears when at least one of status and type is present.
                    // Status is drawn before type, and each is skipped when null.
                    if (statusText != null || typeText != null) {
                        DiditFlowRowKt.DiditFlowRow_o3XDK20(null, 4.0f, 4.0f, false, ComposableLambdas.remember(1752494005, new TwoArgFunction() {
                            @Override
                            public Object invoke(Object o, Object o1) {
                                invoke((ComposerHandle) o, ((Number) o1).intValue());
                                return UnitResult.INSTANCE;
                            }

                            public final void invoke(ComposerHandle composer3, int changed3) {
                                if ((changed3 & 3) == 2) {
                                    ComposerState skipState = (ComposerState) composer3;
                                    if (skipState.getSkipping()) {
                                        skipState.skipToGroupEnd();
                                        return;
                                    }
                                }
                                ComposerState badgeState = (ComposerState) composer3;
                                badgeState.startReplaceGroup(204012813);
                                if (statusText != null) {
                                    CompanyCardKt.StatusBadge(statusText, badgeState, 0);
                                }
                                badgeState.endGroup(false);
                                if (typeText != null) {
                                    CompanyCardKt.TypeBadge(typeText, badgeState, 0);
                                }
                            }
                        }, composer2), composer2, 25008, 9);
                    }
                    state.endGroup(false);
                    // Closes the column node. The radio indicator is then added to the row, and
                    // the final endGroup closes the row; moving the indicator above this line
                    // would place it inside the column.
                    state.endGroup(true);
                    ThemedRadioIndicatorKt.ThemedRadioIndicator(isSelected, null, composer2, 0, 2);
                    state.endGroup(true);
                }
            }, composerState), composerState, 196608);
        }
        RecomposeScopeHandle restartScope = composerState.endRestartGroup();
        if (restartScope != null) {
            // The restart block carries the resolved country code and modifier together with the
            // original flags.
            restartScope.updateBlock = new CompanyCardRestart(company, isSelected, onClick, resolvedCountryCode, resolvedModifier, changed, defaultsChanged);
        }
    }

    /**
     * Runs onClick once and returns the unit value.
     */
    public static UnitResult CompanyCardClick(ActionCallback onClick) {
        onClick.invoke();
        return UnitResult.INSTANCE;
    }

    /**
     * Re-runs CompanyCard with the stored arguments. It sets the lowest bit of changed before
     * UpdateFlags.update and ignores the trailing int.
     */
    public static UnitResult CompanyCardContent(KybCompanySearchResult company, boolean isSelected, ActionCallback onClick, String countryCode, Modifier2 modifier, int changed, int defaultsChanged, ComposerHandle composer, int ignored) {
        CompanyCard(company, isSelected, onClick, countryCode, modifier, composer, UpdateFlags.update(changed | 1), defaultsChanged);
        return UnitResult.INSTANCE;
    }

    /**
     * Re-runs BadgePill_EtIuwbw with the stored arguments and changed | 1; the trailing int is
     * ignored.
     */
    public static UnitResult BadgePillContent(String text, long containerColor, long borderColor, long textColor, int changed, ComposerHandle composer, int ignored) {
        BadgePill_EtIuwbw(text, containerColor, borderColor, textColor, composer, UpdateFlags.update(changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Colors come from statusBadgeColors for the current theme. Only the text slot of dirty (mask
     * 14) is passed on, so the pill checks its three color slots itself.
     */
    static final void StatusBadge(String text, ComposerHandle composer, int changed) {
        int dirty;
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(1314030744);
        if ((changed & 6) == 0) {
            dirty = (composerState.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single slot, a value of 2 in the low two bits means the text is unchanged and the
        // lowest bit is clear.
        if ((dirty & 3) == 2 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        } else {
            ValueTriple colors = statusBadgeColors(text, ThemeManager.INSTANCE.isDark());
            BadgePill_EtIuwbw(text, ((IconBrushDefaults) colors.first).value, ((IconBrushDefaults) colors.second).value, ((IconBrushDefaults) colors.third).value, composerState, dirty & 14);
        }
        RecomposeScopeHandle restartScope = composerState.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new BadgeRestart(text, changed, (byte) 2);
        }
    }

    /**
     * Re-runs StatusBadge with the stored text and changed | 1.
     */
    public static UnitResult StatusBadgeContent(String text, int changed, ComposerHandle composer, int ignored) {
        StatusBadge(text, composer, UpdateFlags.update(changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Uses neutral colors from the theme's pill text at 6% (container), 15% (border) and 70%
     * (text) alpha whatever the type says. These match the fallback in statusBadgeColors.
     */
    static final void TypeBadge(String text, ComposerHandle composer, int changed) {
        int dirty;
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(-1783252640);
        if ((changed & 6) == 0) {
            dirty = (composerState.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        } else {
            ThemeManager themeManager = ThemeManager.INSTANCE;
            BadgePill_EtIuwbw(text, IconBrushDefaults.withAlpha(0.06f, themeManager.getPillText_0d7_KjU()), IconBrushDefaults.withAlpha(0.15f, themeManager.getPillText_0d7_KjU()), IconBrushDefaults.withAlpha(0.7f, themeManager.getPillText_0d7_KjU()), composerState, dirty & 14);
        }
        RecomposeScopeHandle restartScope = composerState.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new BadgeRestart(text, changed, (byte) 1);
        }
    }

    /**
     * Re-runs TypeBadge with the stored text and changed | 1.
     */
    public static UnitResult TypeBadgeContent(String text, int changed, ComposerHandle composer, int ignored) {
        TypeBadge(text, composer, UpdateFlags.update(changed | 1));
        return UnitResult.INSTANCE;
    }

    public static final long getKYB_ACTIVE_TEXT_DARK() {
        return KYB_ACTIVE_TEXT_DARK;
    }

    /**
     * Returns (container, border, text) colors for a non-null status. The status is lowercased in
     * Locale.ROOT, trimmed, then checked against ACTIVE_STATUSES first and INACTIVE_STATUSES
     * second. For example, " Dissolved " becomes "dissolved" and gets the inactive colors, while
     * "pending" gets the neutral theme colors.
     */
    public static final ValueTriple statusBadgeColors(String status, boolean darkTheme) {
        status.getClass();
        String lowerCase = status.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String normalized = StringHelpers.trim(lowerCase).toString();
        // Active and inactive badges keep fixed container and border colors in both themes; only
        // their text color depends on darkTheme.
        if (ACTIVE_STATUSES.contains(normalized)) {
            long activeContainer = ColorFactory.fromInt(641849727);
            IconBrushDefaults containerColor = new IconBrushDefaults(activeContainer);
            IconBrushDefaults borderColor = new IconBrushDefaults(ColorFactory.fromInt(1078057343));
            IconBrushDefaults textColor = new IconBrushDefaults(darkTheme ? KYB_ACTIVE_TEXT_DARK : ColorFactory.fromLong(4279929418L));
            return new ValueTriple(containerColor, borderColor, textColor);
        }
        if (INACTIVE_STATUSES.contains(normalized)) {
            IconBrushDefaults containerColor = new IconBrushDefaults(ColorFactory.fromInt(652635648));
            IconBrushDefaults borderColor = new IconBrushDefaults(ColorFactory.fromInt(1088843264));
            long inactiveText = ColorFactory.fromLong(darkTheme ? 4293959776L : 4289876762L);
            IconBrushDefaults textColor = new IconBrushDefaults(inactiveText);
            return new ValueTriple(containerColor, borderColor, textColor);
        }
        // Any unlisted status, including an empty string, falls back to the neutral colors
        // TypeBadge also uses.
        ThemeManager themeManager = ThemeManager.INSTANCE;
        IconBrushDefaults containerColor = new IconBrushDefaults(IconBrushDefaults.withAlpha(0.06f, themeManager.getPillText_0d7_KjU()));
        IconBrushDefaults borderColor = new IconBrushDefaults(IconBrushDefaults.withAlpha(0.15f, themeManager.getPillText_0d7_KjU()));
        IconBrushDefaults textColor = new IconBrushDefaults(IconBrushDefaults.withAlpha(0.7f, themeManager.getPillText_0d7_KjU()));
        return new ValueTriple(containerColor, borderColor, textColor);
    }
}
