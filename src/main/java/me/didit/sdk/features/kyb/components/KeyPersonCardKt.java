/*
 * Renders one key person or company as a clickable card in a Jetpack Compose layout. The card is a
 * row that holds an avatar box, a weighted text column and a trailing chevron icon. KeyPersonCard
 * first works out three things from the person, the role settings and the SDK's current session
 * step data: the display name, a summary line of ownership and roles, and a three-state invitation
 * state. It then emits the layout nodes in a fixed nested order, and each start group call must
 * stay paired with its end group call. restartKeyPersonCard and recomposeKeyPersonCard call
 * KeyPersonCard again with stored arguments.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.models.kyb.KybKeyPersonInput;
import me.didit.sdk.models.kyb.KybModelsKt;
import me.didit.sdk.models.kyb.KybRoleSettingRaw;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ActionCallback;
import unnamed.Alignment;
import unnamed.BackgroundPalette;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.BoxLayouts;
import unnamed.BoxMeasurePolicy;
import unnamed.CardUpdateLambda;
import unnamed.CollectionUtils;
import unnamed.ColumnLayouts;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeDefaults;
import unnamed.ComposeFn;
import unnamed.ComposeNode;
import unnamed.ComposeNodeFns;
import unnamed.ComposeReconcile;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.Composer;
import unnamed.CompositeKeys;
import unnamed.CompositionRef;
import unnamed.CornerShape;
import unnamed.CornerSizes;
import unnamed.Defaults;
import unnamed.IconLib;
import unnamed.InteractionSource;
import unnamed.Layouts;
import unnamed.ListUtils;
import unnamed.MeasurePolicy;
import unnamed.ModifierFactory;
import unnamed.ModifierNodes;
import unnamed.Modifier2;
import unnamed.NodeFactory;
import unnamed.PainterRes;
import unnamed.ScopeUpdate;
import unnamed.SpacingSpec;
import unnamed.StringList;
import unnamed.StringRes;
import unnamed.StringUtils;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleSpec;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class KeyPersonCardKt {
    /**
     * person and onClick must be non-null. Bits 4, 8 and 16 of defaults replace hasError, modifier
     * and roleSettings with false, the default modifier and null, but only on the composing path.
     */
    public static final void KeyPersonCard(KybKeyPersonInput person, ActionCallback onClick, boolean hasError,
            Modifier2 modifier, List<KybRoleSettingRaw> roleSettings, Composer composer, int changed, int defaults) {
        ComposeFn noop = ComposeFn.NOOP;
        // A null person or onClick throws NullPointerException here, before any group is opened.
        person.getClass();
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the end of the method; both the
        // skip path and the composing path must reach that call.
        composerImpl.startRestartGroup(536779282);
        // dirty packs bits per parameter: person uses 6, onClick 48, hasError 384, modifier 3072
        // and roleSettings 24576. Within each slot the lower bit (2, 16, 128, 1024, 8192) means
        // unchanged and the upper bit (4, 32, 256, 2048, 16384) means changed. The composer is
        // asked only when the caller passed no state for that slot.
        int dirty;
        // A defaulted parameter sets both bits of its slot, which still passes the skip test below
        // because that test reads only the lower bit of each slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(person) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(hasError) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedNullable(modifier) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(roleSettings) ? 16384 : 8192;
        }
        // Mask 9363 is bit 1 plus each slot's lower bit. A result of 9362 (2+16+128+1024+8192)
        // means bit 1 is clear and all five parameters are unchanged, so the whole body is skipped
        // when the composer allows it.
        if ((dirty & 9363) == 9362 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are applied only here, so the skip path leaves the previously composed
            // content as it was.
            if ((defaults & 4) != 0) {
                hasError = false;
            }
            ComposeDefaults defaultModifier = ComposeDefaults.DEFAULT;
            if ((defaults & 8) != 0) {
                modifier = defaultModifier;
            }
            if ((defaults & 16) != 0) {
                roleSettings = null;
            }
            // The entity type chooses the name source, the avatar, the badge and whether the entry
            // counts as a shareholder.
            boolean isCompany = BitmapIdentityChecker.areEqual(person.getEntityType(), "company");
            composerImpl.startReplaceableGroup(1097680165);
            String name;
            if (isCompany) {
                name = person.getCompanyName();
            } else {
                name = person.getFullName();
            }
            // A null name becomes empty, and an empty or blank name is replaced by the untitled
            // resource string.
            String str = name == null ? "" : name;
            String displayName = StringUtils.isBlank(str)
                    ? StringRes.getString(composerImpl, R.string.kyb_key_people_untitled) : str;
            composerImpl.endReplaceableGroup(false);
            boolean isUbo = person.getEffectiveRoles().contains("ubo");
            // Any company counts as a shareholder even without that role, so every company card
            // gets the company tag in its summary.
            boolean isShareholder = isCompany || person.getEffectiveRoles().contains("shareholder");
            composerImpl.startReplaceableGroup(1097687545);
            StringList details = ListUtils.mutableListOf();
            composerImpl.startReplaceableGroup(1097687361);
            if (isUbo || isShareholder) {
                Number ownershipPercent = person.getOwnershipPercent();
                // Only a positive percentage is shown; null, zero, negative and NaN values all
                // fail the comparison and are dropped.
                if (ownershipPercent == null || !(ownershipPercent.doubleValue() > 0.0d)) {
                    ownershipPercent = null;
                }
                composerImpl.startReplaceableGroup(923805588);
                if (ownershipPercent != null) {
                    // The default-locale NumberFormat rounds to at most three fraction digits,
                    // e.g. 12.3456 shows as 12.346 in an English locale.
                    details.add(StringRes.getStringFormat(R.string.kyb_key_people_owns,
                            new Object[]{NumberFormat.getNumberInstance().format(ownershipPercent.doubleValue())},
                            composerImpl));
                }
                composerImpl.endReplaceableGroup(false);
                if (isCompany) {
                    details.add(StringRes.getString(composerImpl, R.string.kyb_key_people_company));
                }
            }
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(1097701861);
            Iterable<String> effectiveRoles = person.getEffectiveRoles();
            // The ownership role is already summarized above, so it is left out of the remaining roles
            ArrayList<String> otherRoles = new ArrayList<>();
            // For a UBO only "ubo" is dropped, so a shareholder role still appears later under the
            // "also shareholder" wording. Otherwise "shareholder" is dropped when isShareholder is
            // true. Example: roles ubo, shareholder, director leave shareholder and director.
            for (String role : effectiveRoles) {
                if (isUbo ? BitmapIdentityChecker.areEqual(role, "ubo")
                        : isShareholder && BitmapIdentityChecker.areEqual(role, "shareholder")) {
                    continue;
                }
                otherRoles.add(role);
            }
            for (String role : otherRoles) {
                Integer alsoLabel;
                // Once an ownership summary applies, known roles use the "also" strings. Unknown
                // roles, and every role of a person who is neither UBO nor shareholder, fall back
                // to KeyPersonEditorKt.roleLabel.
                if (isUbo || isShareholder) {
                    switch (role) {
                        case "secretary":
                            alsoLabel = R.string.kyb_key_people_also_secretary;
                            break;
                        case "authorized_signatory":
                            alsoLabel = R.string.kyb_key_people_also_authorized_signatory;
                            break;
                        case "ubo":
                            alsoLabel = R.string.kyb_key_people_also_ubo;
                            break;
                        case "other":
                            alsoLabel = R.string.kyb_key_people_also_other;
                            break;
                        case "director":
                            alsoLabel = R.string.kyb_key_people_also_director;
                            break;
                        case "shareholder":
                            alsoLabel = R.string.kyb_key_people_also_shareholder;
                            break;
                        default:
                            alsoLabel = null;
                            break;
                    }
                } else {
                    alsoLabel = null;
                }
                details.add(StringRes.getString(composerImpl,
                        alsoLabel != null ? alsoLabel.intValue() : KeyPersonEditorKt.roleLabel(role)));
            }
            composerImpl.endReplaceableGroup(false);
            // details is turned read-only before its group closes and then joined with " · ":
            // entries A and B give "A · B", and no entries give an empty string.
            StringList readOnlyDetails = ListUtils.toReadOnly(details);
            composerImpl.endReplaceableGroup(false);
            String detailsText = CollectionUtils.joinToString$default(readOnlyDetails, " · ", null, null, null, 62);
            SessionStepData sessionStepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            // partyLinkState has three values. Null hides the link row, true shows the mail icon
            // with the gets-link text, and false shows the list icon with the listed-only text.
            // The email flag is passed as null when no session step data is available.
            Boolean partyLinkState = KybModelsKt.partyLinkState(person, roleSettings,
                    sessionStepData != null ? sessionStepData.getKybNotifyPartiesByEmail() : null);
            CornerShape cardShape = CornerSizes.roundedCorners(16.0f);
            Modifier2 clipped = ModifierFactory.clip(d.e(modifier, 1.0f), cardShape);
            FlowColors.Companion colors = FlowColors.Companion;
            long surfaceColor = colors.getCurrent().getSurface_0d7_KjU();
            androidx.compose.ui.graphics.Shape surfaceShape = BackgroundPalette.SURFACE;
            Modifier2 withBackground = androidx.compose.foundation.a.b(clipped, surfaceColor, surfaceShape);
            FlowColors current = colors.getCurrent();
            // The border takes the danger color when hasError is set and the line color otherwise;
            // onClick and an InteractionSource are passed in the same modifier chain.
            Modifier2 cardModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(
                    BorderModifiers.border(withBackground, 1.0f,
                            hasError ? current.getDanger_0d7_KjU() : current.getLine_0d7_KjU(), cardShape),
                    false, null, new InteractionSource(0), onClick, 3), 16.0f);
            SpacingSpec rowSpacing = new SpacingSpec(14.0f, true, noop);
            Alignment centerVertical = Defaults.CENTER_VERTICAL;
            // Outer row with 14-unit gaps and vertically centered children: the avatar box, the
            // text column and the chevron.
            MeasurePolicy rowPolicy = Layouts.rowLayout(rowSpacing, centerVertical, composerImpl, 54);
            int compositeKeyHash = CompositeKeys.compositeKeyHash(composerImpl);
            CompositionRef localScope = composerImpl.currentCompositionLocalScope();
            Modifier2 materializedCard = ModifierNodes.materializeModifier(composerImpl, cardModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeNodeFns.CONSTRUCTOR;
            // Every layout node follows the same order: prepare, create it when inserting or reuse
            // it otherwise, then set the measure policy, the composition-local scope, the
            // composite key hash and finally the materialized modifier. The avatar, column, title
            // row and link row repeat this order, each closed by its own
            // endReplaceableGroup(true).
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeFn setMeasurePolicy = ComposeNodeFns.SET_MEASURE_POLICY;
            ComposerUpdater.updateSetter(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeFn setDensity = ComposeNodeFns.SET_DENSITY;
            ComposerUpdater.updateSetter(composerImpl, setDensity, localScope);
            ComposeFn reconcile = ComposeNodeFns.RECONCILE;
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash causes no update on recomposition.
            if (composerImpl.inserting
                    || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ComposeReconcile.reconcileIndex(compositeKeyHash, composerImpl, compositeKeyHash, reconcile);
            }
            ComposeFn setModifier = ComposeNodeFns.SET_MODIFIER;
            ComposerUpdater.updateSetter(composerImpl, setModifier, materializedCard);
            // Avatar fill uses the surface3 color; companies get 10-unit rounded corners and
            // people CornerSizes.ZERO.
            Modifier2 avatarModifier = androidx.compose.foundation.a.b(
                    ModifierFactory.clip(d.o(defaultModifier, 32.0f),
                            isCompany ? CornerSizes.roundedCorners(10.0f) : CornerSizes.ZERO),
                    colors.getCurrent().getSurface3_0d7_KjU(), surfaceShape);
            // The box aligns its single child, the building icon or the initials, to the top
            // start.
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasure(Defaults.TOP_START, false);
            int compositeKeyHash2 = CompositeKeys.compositeKeyHash(composerImpl);
            CompositionRef localScope2 = composerImpl.currentCompositionLocalScope();
            Modifier2 materializedAvatar = ModifierNodes.materializeModifier(composerImpl, avatarModifier);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.updateSetter(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerUpdater.updateSetter(composerImpl, setDensity, localScope2);
            if (composerImpl.inserting
                    || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                ComposeReconcile.reconcileIndex(compositeKeyHash2, composerImpl, compositeKeyHash2, reconcile);
            }
            ComposerUpdater.updateSetter(composerImpl, setModifier, materializedAvatar);
            if (isCompany) {
                composerImpl.startReplaceableGroup(1434057878);
                IconLib.Icon(PainterRes.painterResource(R.drawable.ic_vf_building, composerImpl, 0), null,
                        d.o(defaultModifier, 18.0f), colors.getCurrent().getHeading_0d7_KjU(), composerImpl, 432);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1506252948);
                // Initials from the first and the last word of the name
                String trimmedName = StringUtils.trim(displayName).toString();
                // Splitting on runs of whitespace keeps inner double spaces from making empty
                // words. For example, "mary ann  smith" gives mary, ann, smith and the initials
                // MS, while the single word "Acme" gives just A.
                Pattern pattern = Pattern.compile("\\s+");
                pattern.getClass();
                trimmedName.getClass();
                Matcher matcher = pattern.matcher(trimmedName);
                List words;
                if (!matcher.find()) {
                    words = ListUtils.singletonList(trimmedName.toString());
                } else {
                    ArrayList<String> splitWords = new ArrayList<>(10);
                    int start = 0;
                    do {
                        splitWords.add(trimmedName.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    splitWords.add(trimmedName.subSequence(start, trimmedName.length()).toString());
                    words = splitWords;
                }
                String initials = StringUtils.takeFirst(1, (String) CollectionUtils.firstItem(words))
                        .concat(words.size() > 1 ? StringUtils.takeFirst(1, (String) CollectionUtils.lastItem(words)) : "")
                        .toUpperCase(Locale.ROOT);
                initials.getClass();
                TextStyleSpec numberStyle = FlowType.INSTANCE.getNumber();
                TextStyleRenderer.render(initials, null, colors.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, numberStyle, composerImpl, 0, 0, 65530);
                composerImpl.endReplaceableGroup(false);
            }
            // Closes the avatar box before the text column opens as the next child of the row.
            composerImpl.endReplaceableGroup(true);
            // Weight 1 with fill makes the text column take all the width left between the avatar
            // and the chevron.
            LayoutWeightElement columnWeight = new LayoutWeightElement(1.0f, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnLayout(new SpacingSpec(2.0f, true, noop),
                    Defaults.START, composerImpl, 6);
            int compositeKeyHash3 = CompositeKeys.compositeKeyHash(composerImpl);
            CompositionRef localScope3 = composerImpl.currentCompositionLocalScope();
            Modifier2 materializedColumn = ModifierNodes.materializeModifier(composerImpl, columnWeight);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.updateSetter(composerImpl, setMeasurePolicy, columnPolicy);
            ComposerUpdater.updateSetter(composerImpl, setDensity, localScope3);
            if (composerImpl.inserting
                    || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                ComposeReconcile.reconcileIndex(compositeKeyHash3, composerImpl, compositeKeyHash3, reconcile);
            }
            ComposerUpdater.updateSetter(composerImpl, setModifier, materializedColumn);
            // Title row with a 6-unit gap between the name and the entity badge.
            MeasurePolicy titleRowPolicy = Layouts.rowLayout(new SpacingSpec(6.0f, true, noop), centerVertical,
                    composerImpl, 54);
            int compositeKeyHash4 = CompositeKeys.compositeKeyHash(composerImpl);
            CompositionRef localScope4 = composerImpl.currentCompositionLocalScope();
            Modifier2 materializedTitleRow = ModifierNodes.materializeModifier(composerImpl, defaultModifier);
            composerImpl.prepareNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.updateSetter(composerImpl, setMeasurePolicy, titleRowPolicy);
            ComposerUpdater.updateSetter(composerImpl, setDensity, localScope4);
            if (composerImpl.inserting
                    || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash4))) {
                ComposeReconcile.reconcileIndex(compositeKeyHash4, composerImpl, compositeKeyHash4, reconcile);
            }
            ComposerUpdater.updateSetter(composerImpl, setModifier, materializedTitleRow);
            // Weight without fill lets a short name keep its own width, so the badge sits right
            // after it. Because weighted children are measured after the others, a long name
            // cannot squeeze out the badge.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0f, false);
            FlowType flowType = FlowType.INSTANCE;
            TextStyleSpec rowTitle = flowType.getRowTitle();
            TextStyleRenderer.render(displayName, titleWeight, colors.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, rowTitle, composerImpl, 0, 0, 65528);
            // Companies are tagged KYB and individuals KYC.
            String badge = isCompany ? "KYB" : "KYC";
            TextStyleSpec small = flowType.getSmall();
            long textSubtle = colors.getCurrent().getTextSubtle_0d7_KjU();
            TextStyleRenderer.render(badge,
                    androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(defaultModifier,
                            colors.getCurrent().getSurface3_0d7_KjU(), CornerSizes.roundedCorners(6.0f)), 6.0f, 0.0f, 2),
                    textSubtle, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small, composerImpl, 0, 0, 65528);
            composerImpl.endReplaceableGroup(true);
            composerImpl.startReplaceableGroup(1434089133);
            // The summary line is left out when no details were collected.
            if (detailsText.length() > 0) {
                TextStyleSpec rowText = flowType.getRowText();
                TextStyleRenderer.render(detailsText, null, colors.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, rowText, composerImpl, 0, 0, 65530);
            }
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(1434093232);
            // The link row appears only when the invitation state is known, that is, non-null.
            if (partyLinkState != null) {
                MeasurePolicy linkRowPolicy = Layouts.rowLayout(new SpacingSpec(4.0f, true, noop), centerVertical,
                        composerImpl, 54);
                int compositeKeyHash5 = CompositeKeys.compositeKeyHash(composerImpl);
                CompositionRef localScope5 = composerImpl.currentCompositionLocalScope();
                Modifier2 materializedLinkRow = ModifierNodes.materializeModifier(composerImpl, defaultModifier);
                composerImpl.prepareNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.updateSetter(composerImpl, setMeasurePolicy, linkRowPolicy);
                ComposerUpdater.updateSetter(composerImpl, setDensity, localScope5);
                if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(),
                        Integer.valueOf(compositeKeyHash5))) {
                    ComposeReconcile.reconcileIndex(compositeKeyHash5, composerImpl, compositeKeyHash5, reconcile);
                }
                ComposerUpdater.updateSetter(composerImpl, setModifier, materializedLinkRow);
                IconLib.Icon(PainterRes.painterResource(
                        partyLinkState.booleanValue() ? R.drawable.ic_vf_mail : R.drawable.ic_vf_list, composerImpl, 0),
                        null, d.o(defaultModifier, 12.0f), colors.getCurrent().getTextSubtle_0d7_KjU(), composerImpl, 432);
                String linkText = StringRes.getString(composerImpl, partyLinkState.booleanValue()
                        ? R.string.kyb_key_people_gets_link : R.string.kyb_key_people_listed_only);
                TextStyleSpec rowText = flowType.getRowText();
                TextStyleRenderer.render(linkText, null, colors.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, rowText, composerImpl, 0, 0, 65530);
                composerImpl.endReplaceableGroup(true);
            }
            composerImpl.endReplaceableGroup(false);
            // Closes the text column, so the chevron that follows is a direct child of the outer
            // row.
            composerImpl.endReplaceableGroup(true);
            IconLib.Icon(PainterRes.painterResource(R.drawable.ic_vf_chevron_right, composerImpl, 0), null,
                    d.o(defaultModifier, 18.0f), colors.getCurrent().getTextSubtle_0d7_KjU(), composerImpl, 432);
            composerImpl.endReplaceableGroup(true);
        }
        // Reached on both the skip and the composing paths. When a scope comes back, it stores a
        // CardUpdateLambda holding the arguments so the card can be composed again.
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new CardUpdateLambda(person, onClick, hasError, modifier, roleSettings, changed, defaults);
        }
    }

    /**
     * Calls KeyPersonCard again, passing changed with bit 1 set through
     * UpdateFlags.updateChangedFlags, and then returns Unit.UNIT.
     */
    private static final Unit recomposeKeyPersonCard(KybKeyPersonInput person, ActionCallback onClick,
            boolean hasError, Modifier2 modifier, List roleSettings, int changed, int defaults, Composer composer,
            int unusedFlags) {
        KeyPersonCard(person, onClick, hasError, modifier, roleSettings, composer,
                UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.UNIT;
    }

    /**
     * Public entry point that forwards every argument unchanged to recomposeKeyPersonCard.
     */
    public static Unit restartKeyPersonCard(KybKeyPersonInput person, ActionCallback onClick, boolean hasError,
            Modifier2 modifier, List roleSettings, int changed, int defaults, Composer composer, int unusedFlags) {
        return recomposeKeyPersonCard(person, onClick, hasError, modifier, roleSettings, changed, defaults, composer,
                unusedFlags);
    }
}
