/*
 * Renders a country question. QuestionnaireCountrySelect draws a trigger row with the chosen
 * country's flag and name and, while its remembered showSheet flag is true, a bottom sheet whose
 * content is CountrySheet. CountrySheet holds the search text, builds and sorts the full country
 * list once, filters it by the query, and passes it to CountryListBox, or shows EmptyResults when
 * nothing matches. CountryListBox lays out a lazy column of CountryRow items, optionally headed by
 * the preselected country, with a bottom fade. A pick in the sheet calls onCountryChange with the
 * code and then sets showSheet to false.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.d;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Alignment;
import unnamed.Arrangements;
import unnamed.BankStepState;
import unnamed.BiasAlignment;
import unnamed.BinaryFunction;
import unnamed.BorderHelper;
import unnamed.BoxHelper;
import unnamed.BrushHolder;
import unnamed.ClipHelper;
import unnamed.CollectionsUtils;
import unnamed.ColorValue;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScopeProvider;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposableLambdaUtils;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelper;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionKeys;
import unnamed.CountryKeyLambda;
import unnamed.CountryListLambda;
import unnamed.DerivedStateHelper;
import unnamed.DropdownIcons;
import unnamed.EmptyModifier;
import unnamed.EqualityUtils;
import unnamed.ErrorCode;
import unnamed.FlexSpacing;
import unnamed.FontWeight;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.IconHolder;
import unnamed.LazyListBuilder;
import unnamed.LazyListItemInfo;
import unnamed.LazyListLayoutInfo;
import unnamed.LazyListScope;
import unnamed.LazyListScopeImpl;
import unnamed.LazyListState;
import unnamed.LazyStateHelper;
import unnamed.CountryModalCheck;
import unnamed.ListBoxRestartLambda;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.ModifierRestartLambda;
import unnamed.MutableStateHolder;
import unnamed.NodeConstructor;
import unnamed.NodeSetters;
import unnamed.QuestionRestartLambda;
import unnamed.ReadableState;
import unnamed.RectangleShape;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.RowRestartLambda;
import unnamed.ScopeUpdateScope;
import unnamed.SearchIcons;
import unnamed.SearchRestartLambda;
import unnamed.SetterBlock;
import unnamed.Shape;
import unnamed.ShapeConstants;
import unnamed.ShapeDefaults;
import unnamed.SheetRestartLambda;
import unnamed.SpacerUtils;
import unnamed.StateFactory;
import unnamed.StateToggleLambda;
import unnamed.StateUpdateLambda;
import unnamed.StringComparator;
import unnamed.StringMatcher;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.TextAlignValue;
import unnamed.TextFieldDefaults;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.TextUnits;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.UpdaterHelper;
import unnamed.VerticalAlignment;

public final class QuestionnaireCountrySelectKt {
    /**
     * Shared base text for country names, the search input and its placeholder: 14sp on 20sp lines
     * at normal weight. Callers recolour it through TextStyle.copy, so a change here affects all
     * three.
     */
    private static final TextStyle CountryRowTextStyle;

    static {
        long fontSize = TextUnits.sp(14);
        long lineHeight = TextUnits.sp(20);
        FontWeight weight = FontWeight.NORMAL;
        CountryRowTextStyle = new TextStyle(0L, fontSize, weight, null, 0L, 0, lineHeight, null, 16646137);
    }

    /**
     * Box holding the scrollable country list and, while the derived end-of-list state is false, a
     * gradient strip over its bottom. Bit 1 of $default means modifier was omitted, and
     * EmptyModifier is then used. Bits 2, 4, 8 and 16 mark the other parameters as omitted; this
     * only fills their whole field in $dirty so no comparison happens, and it supplies no value.
     */
    private static final void CountryListBox(Modifier modifier, boolean hasPreselected, String preselectedCode,
            List<ErrorCode> countries, ActionsHolder onCountrySelected, Composer $composer, int $changed,
            int $default) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1210457370);
        int defaultModifier = $default & 1;
        int $dirty;
        Modifier modifier2;
        // Each parameter has its own field in $dirty, tested in parameter order with masks 0x6,
        // 0x30, 0x180, 0xc00 and 0x6000. A field the caller left zero is filled by asking the
        // composer. The higher value (4, 32, 256, 2048, 16384) means changed and the lower one (2,
        // 16, 128, 1024, 8192) means unchanged. A field the caller already filled is used as
        // given.
        if (defaultModifier != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(hasPreselected) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(preselectedCode) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            // countries and onCountrySelected are compared with changedInstance, by identity. A
            // new list with equal content therefore still counts as changed.
            $dirty |= composer.changedInstance(countries) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(onCountrySelected) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the unchanged bit of each field; these are 2, 16, 128, 1024 and
        // 8192, which sum to 9362 when bit 0 is clear. A changed countries list writes 2048
        // instead of 1024, so the masked value drops to 8338 and the body runs.
        if (($dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The default is applied only on the running path, after the skip test. The restart
            // block captures modifier2 with the original $default, so a restart substitutes
            // EmptyModifier again.
            if (defaultModifier != 0) {
                modifier2 = emptyModifier;
            }
            Modifier boxModifier = d.e(modifier2, 1.0F);
            MeasurePolicy measurePolicy = BoxHelper.measurePolicy(Alignment.TOP_START, false);
            int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            ComposeNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // Opens the Box's layout node: a new node while inserting, otherwise the node already
            // in this slot. The setters then apply the measure policy, composition locals, key
            // hash and materialized modifier. The node stays open for the list and the fade, and
            // the end(true) at the close of this branch closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            UpdaterHelper.set(composer, NodeSetters.SET_LOCALS, localMap);
            SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on first insertion or when the stored value differs
            // from the current one, so an unchanged node is left as it was.
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, NodeSetters.SET_MODIFIER, materialized);
            // Scroll state comes from rememberLazyListState, so the position survives
            // recompositions of this box. The same instance feeds the derived state and the lazy
            // column.
            LazyListState listState = LazyStateHelper.rememberLazyListState(0, composer, 3);
            composer.startReplaceGroup(-201046744);
            Object lastItemVisibleValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Remembered with no keys, because listState is itself remembered and the same
            // instance is captured on every pass. derivedStateOf notifies only when its computed
            // Boolean flips, so reading it at the fade check recomposes this box on a flip, not on
            // every scroll offset.
            if (lastItemVisibleValue == empty) {
                lastItemVisibleValue = DerivedStateHelper.derivedStateOf(new CountryModalCheck(listState, (byte) 1));
                composer.updateRememberedValue(lastItemVisibleValue);
            }
            ReadableState lastItemVisible = (ReadableState) lastItemVisibleValue;
            composer.end(false);
            Modifier listModifier = androidx.compose.foundation.layout.a.k(d.c, 32.0F, 0.0F, 2);
            FlexSpacing spacing = new FlexSpacing(4.0F, true, SetterBlock.ALIGN_HORIZONTALLY);
            composer.startReplaceGroup(-201027336);
            // Rebuilt when $dirty marks hasPreselected (32), preselectedCode (256) or
            // onCountrySelected (16384) as changed, or when countries is a different instance. The
            // non-short-circuit | makes changedInstance run on every pass, which keeps the
            // composer's stored slots in the same order.
            boolean invalid = ($dirty & 0xe000) == 16384 | (($dirty & 0x380) == 256 | ($dirty & 0x70) == 32)
                    | composer.changedInstance(countries);
            Object contentValue = composer.rememberedValue();
            if (invalid || contentValue == empty) {
                contentValue = new CountryListLambda(hasPreselected, countries, preselectedCode, onCountrySelected);
                composer.updateRememberedValue(contentValue);
            }
            ActionsHolder listContent = (ActionsHolder) contentValue;
            composer.end(false);
            LazyListBuilder.lazyColumn(listModifier, listState, null, spacing, null, null, false, listContent, composer,
                    24582, 236);
            composer.startReplaceGroup(-200982600);
            // Fade out the bottom edge while more rows remain below the viewport.
            if (!CountryListBox$lambda$40$lambda$34(lastItemVisible)) {
                // Fade strip: a box placed with Alignment.BOTTOM_CENTER and painted with a
                // vertical gradient. The gradient runs from the background colour at zero alpha to
                // the opaque background colour, so rows fade into the sheet as they pass under it.
                // It is emitted inside its own replace group, so adding or removing it leaves the
                // list's slots alone.
                BiasAlignment bottom = Alignment.BOTTOM_CENTER;
                Modifier fadeModifier = d.g(d.e(b.a.a(emptyModifier, bottom), 1.0F), 40.0F);
                ColorValue[] colors = new ColorValue[2];
                ThemeManager manager = ThemeManager.INSTANCE;
                // Using the background hue at zero alpha, rather than a plain transparent colour,
                // limits the gradient to a change in opacity.
                long transparentBackground = ColorValue.withAlpha(0.0F, manager.getBackground_0d7_KjU());
                colors[0] = new ColorValue(transparentBackground);
                long background_0d7_KjU = manager.getBackground_0d7_KjU();
                colors[1] = new ColorValue(background_0d7_KjU);
                BoxHelper.box(androidx.compose.foundation.a.a(fadeModifier,
                        Alignment.verticalGradient(SpacerUtils.listOf(colors), 0.0F, 0.0F, 14)), composer, 0);
            }
            composer.end(false);
            // Closes the Box node. The end(false) just before it closed the fade's replace group.
            composer.end(true);
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. Its
        // block then re-runs CountryListBox through ListBoxRestartLambda with modifier2 and the
        // original $changed and $default.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListBoxRestartLambda(modifier2, hasPreselected, preselectedCode, countries,
                    onCountrySelected, $changed, $default);
        }
    }

    /**
     * True only when the last visible item is the list's last item and its bottom edge lies within
     * the viewport. For example, with 250 items, a last visible index 249 at offset 900 and size
     * 40 ends at 940, which fits a viewport ending at 960, so the result is true. At offset 930 it
     * ends at 970 and the result is false. An empty list has no visible items, so lastOrNull gives
     * null and the result is false.
     */
    private static final boolean isLastItemVisibleImpl(LazyListState listState) {
        LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
        LazyListItemInfo lastVisibleItem = (LazyListItemInfo) CollectionsUtils.lastOrNull(layoutInfo.visibleItems);
        if (lastVisibleItem != null) {
            int totalItemsCount = layoutInfo.totalItemsCount;
            if (totalItemsCount != 0 && lastVisibleItem.index >= totalItemsCount - 1
                    && lastVisibleItem.offset + lastVisibleItem.size <= layoutInfo.viewportEndOffset) {
                return true;
            }
        }
        return false;
    }

    /**
     * The state value is cast to Boolean and unboxed, so it must never hold null or a non-Boolean
     * value.
     */
    private static final boolean CountryListBox$lambda$40$lambda$34(ReadableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Fills the lazy list scope. When hasPreselected is true it first adds a header item under the
     * fixed key "preselected_header", drawn by PreselectedCountryHeader. It then adds one item per
     * entry. The count is read once from list.size(), while the key, content-type and content
     * lambdas look entries up by index in the same list. The list must keep that size while they
     * are in use, or get(index) throws.
     */
    private static final Unit CountryListBox$lambda$40$lambda$39$lambda$38(boolean hasPreselected, List list,
            String preselectedCode, ActionsHolder onCountrySelected, LazyListScope scope) {
        // getClass() serves only as a null check here; a null scope throws NullPointerException
        // before any item is added.
        scope.getClass();
        if (hasPreselected) {
            PreselectedCountryHeader header = new PreselectedCountryHeader(preselectedCode, onCountrySelected);
            LazyListScope.item(scope, "preselected_header", new ComposableLambdaHolder(1818113755, true, header));
        }
        CountryKeyLambda key = new CountryKeyLambda((byte) 15);
        // Every row shares the null content type from the single CountryListNullKey instance, so
        // the lazy column treats all country rows as one kind.
        CountryListNullKey contentType = CountryListNullKey.INSTANCE;
        int size = list.size();
        CountryListItemKeyLambda itemKey = new CountryListItemKeyLambda(key, list);
        CountryListContentTypeLambda itemContentType = new CountryListContentTypeLambda(contentType, list);
        CountryListItemContent itemContent = new CountryListItemContent(list, onCountrySelected);
        ComposableLambdaHolder content = new ComposableLambdaHolder(-632812321, true, itemContent);
        ((LazyListScopeImpl) scope).items(size, itemKey, itemContentType, content);
        return Unit.INSTANCE;
    }

    /**
     * Item key for a country entry. The entry is null-checked, then StringUtils.prefixWith
     * combines its key with the "c-" literal, and that result is the key.
     */
    private static final Object CountryListBox$lambda$40$lambda$39$lambda$38$lambda$35(ErrorCode country) {
        country.getClass();
        return StringUtils.prefixWith(country.key, "c-");
    }

    /**
     * Body of the CountryListBox restart block. It re-runs the composable with the captured
     * arguments and the original $default, and sets bit 0 of $changed before passing it through
     * UpdateFlags.update.
     */
    private static final Unit CountryListBox$lambda$41(Modifier modifier, boolean hasPreselected,
            String preselectedCode, List countries, ActionsHolder onCountrySelected, int $changed, int $default,
            Composer $composer, int $force) {
        CountryListBox(modifier, hasPreselected, preselectedCode, countries, onCountrySelected, $composer,
                UpdateFlags.update($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * One clickable line with a flag and a country name, used by the list rows and by the
     * preselected header. The fields are 0x6 for flagCode, 0x30 for countryName and 0x180 for
     * onClick. Under mask 0x93 the value 146 (2 + 16 + 128) means all three are unchanged and bit
     * 0 is clear. The body is then skipped if the composer is skipping. A caller passing 0 makes
     * all three be compared here.
     */
    static final void CountryRow(String flagCode, String countryName, ActionCallback onClick, Composer $composer,
            int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1435264552);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(flagCode) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(countryName) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (($dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier is built outward from EmptyModifier. The clip uses getPanelInnerRadius,
            // the same ThemeManager button-radius shape as the search field, and onClick is
            // applied to the already clipped modifier.
            Modifier rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(
                    ClipHelper.clip(d.e(EmptyModifier.INSTANCE, 1.0F), getPanelInnerRadius(composer, 0)), false,
                    null, null, onClick, 7), 0.0F, 12.0F, 1);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(
                    new FlexSpacing(9.0F, true, SetterBlock.ALIGN_HORIZONTALLY), centerVertically, composer, 54);
            int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            ComposeNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            UpdaterHelper.set(composer, NodeSetters.SET_LOCALS, localMap);
            SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, NodeSetters.SET_MODIFIER, materialized);
            // $dirty & 0xe forwards flagCode's field as the flag view's first field, so the flag
            // view need not compare the code again. 0x30 is ORed in as a constant.
            RemoteFlagViewKt.RemoteFlagView_DzVHIIc(flagCode, 20.0F, false, null, composer, $dirty & 0xe | 0x30, 12);
            // The row text uses the base style recoloured to the theme's secondary colour;
            // TextStyle.copy builds a new style each time this body runs.
            TextStyle style = TextStyle.copy(CountryRowTextStyle, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L,
                    null, null, null, 0L, 0L, null, 0, 16777214);
            // countryName's field is 0x70. Shifting right by 3 and masking with 0xe moves it into
            // the text call's first field, so a changed name (32) arrives as 4 and an unchanged
            // one (16) as 2. The weight element gives the name the row width left after the flag.
            TextStyleRenderer.text(countryName, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, null,
                    0L, 2, false, 1, 0, style, composer, $dirty >> 3 & 0xe, 3120, 55292);
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RowRestartLambda(flagCode, countryName, onClick, $changed, (byte) 2);
        }
    }

    private static final Unit CountryRow$lambda$43(String flagCode, String countryName, ActionCallback onClick,
            int $changed, Composer $composer, int $force) {
        CountryRow(flagCode, countryName, onClick, $composer, UpdateFlags.update($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content of the country bottom sheet, inside the sheet's column scope: a grabber bar, a
     * header with a close button and a title, a search field, then the country list or the empty
     * message. The shown list is derived in three remembered steps. All countries are built once,
     * the matches are recomputed when the query changes, and the visible list drops the
     * preselected country when it is shown as a header. The fields are 0x6 columnScope, 0x30
     * preselectedCode, 0x180 onDismiss and 0xc00 onCountrySelected.
     */
    private static final void CountrySheet(BankStepState columnScope, String preselectedCode,
            ActionCallback onDismiss, ActionsHolder onCountrySelected, Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1562975839);
        int changedFlags;
        if (($changed & 6) == 0) {
            changedFlags = (composer.changed(columnScope) ? 4 : 2) | $changed;
        } else {
            changedFlags = $changed;
        }
        if (($changed & 0x30) == 0) {
            changedFlags |= composer.changed(preselectedCode) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            changedFlags |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        int $dirty = ($changed & 0xc00) == 0
                ? changedFlags | (composer.changedInstance(onCountrySelected) ? 2048 : 1024)
                : changedFlags;
        // 0x493 keeps bit 0 and the unchanged bit of the four fields, and 1170 = 2 + 16 + 128 +
        // 1024. The body is therefore skipped only when all four arguments are unchanged and the
        // composer is skipping.
        if (($dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1331925853);
            Object searchValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (searchValue == empty) {
                // The search text lives in a remembered mutable state that starts empty. Each
                // getSearchQuery call below reads it inside this restart group, so every typed
                // character recomposes CountrySheet.
                searchValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(searchValue);
            }
            MutableStateHolder search$delegate = (MutableStateHolder) searchValue;
            // nextReplaceGroupValue returns the value remembered in the next replace group. The
            // full list is built only while that slot is empty, so it is computed once and reused
            // afterwards.
            Object allCountriesValue = ComposerHelper.nextReplaceGroupValue(-1331923980, composer, false);
            if (allCountriesValue == empty) {
                // Locale.getISOCountries gives the two-letter ISO 3166 codes the runtime knows.
                // Each code becomes an ErrorCode pairing the code (key) with CountryUtils' display
                // name (label). Sorting by label with StringComparator puts the rows in name order
                // rather than code order.
                String[] isoCountries = Locale.getISOCountries();
                isoCountries.getClass();
                ArrayList list = new ArrayList<>(isoCountries.length);
                for (String isoCode : isoCountries) {
                    CountryUtils utils = CountryUtils.INSTANCE;
                    isoCode.getClass();
                    String countryName = utils.getCountryName(isoCode);
                    list.add(new ErrorCode(isoCode, countryName));
                }
                allCountriesValue = CollectionsUtils.sortedWith(list, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return StringComparator.compare((String) ((ErrorCode) first).label,
                                (String) ((ErrorCode) second).label);
                    }
                });
                composer.updateRememberedValue(allCountriesValue);
            }
            Iterable allCountries = (List) allCountriesValue;
            composer.end(false);
            String searchQuery = getSearchQuery(search$delegate);
            composer.startReplaceGroup(-1331918605);
            // Recomputed when the query text or the full list changes. With an empty query the
            // full list itself is stored, not a copy. Otherwise a new list keeps, in sorted order,
            // each entry whose label contains the query or, failing that, whose code does. For
            // example, the query "many" keeps the entry labelled Germany through its label.
            boolean filterInvalid = composer.changed(searchQuery) | composer.changed(allCountries);
            Object filteredValue = composer.rememberedValue();
            if (filterInvalid || filteredValue == empty) {
                if (getSearchQuery(search$delegate).length() != 0) {
                    ArrayList matches = new ArrayList<>();
                    for (Object element : allCountries) {
                        ErrorCode country = (ErrorCode) element;
                        String code = (String) country.key;
                        if (!StringMatcher.contains((String) country.label, getSearchQuery(search$delegate), true)) {
                            // The code is null-checked only when the label test fails, right
                            // before it is matched.
                            code.getClass();
                            if (!StringMatcher.contains(code, getSearchQuery(search$delegate), true)) {
                                continue;
                            }
                        }
                        matches.add(element);
                    }
                    // Only the local variable is replaced. The full list stays in its own
                    // remembered slot, and this match list is what gets remembered below.
                    allCountries = matches;
                }
                composer.updateRememberedValue(allCountries);
                filteredValue = allCountries;
            }
            List filteredCountries = (List) filteredValue;
            composer.end(false);
            boolean showPreselected;
            // The preselected header appears only when a preselected code exists and the search
            // box is empty. Once a query is typed, that country is matched and listed like any
            // other.
            if (preselectedCode.length() > 0 && getSearchQuery(search$delegate).length() == 0) {
                showPreselected = true;
            } else {
                showPreselected = false;
            }
            composer.startReplaceGroup(-1331906685);
            // Rebuilt when the filtered list or the header flag changes, or when preselectedCode's
            // field reads changed (32 under mask 0x70). With the header shown, every entry whose
            // key equals preselectedCode is dropped, so that country appears once, at the top;
            // with preselected ES, every entry except the one keyed ES remains. Without the
            // header, the filtered list is passed on as it is.
            boolean listInvalid = composer.changed(filteredCountries) | composer.changed(showPreselected)
                    | ($dirty & 0x70) == 32;
            Object listValue = composer.rememberedValue();
            if (listInvalid || listValue == empty) {
                if (showPreselected) {
                    ArrayList others = new ArrayList<>();
                    Iterator iterator = filteredCountries.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!EqualityUtils.areEqual(((ErrorCode) element).key, preselectedCode)) {
                            others.add(element);
                        }
                    }
                    listValue = others;
                } else {
                    listValue = filteredCountries;
                }
                composer.updateRememberedValue(listValue);
            }
            List visibleCountries = (List) listValue;
            composer.end(false);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Grabber row: a box centred across the sheet holding a small bar, clipped to a circle
            // and filled with getGrabberColor's colour.
            Modifier grabberRowModifier = androidx.compose.foundation.layout.a.m(d.e(emptyModifier, 1.0F), 0.0F, 8.0F,
                    0.0F, 4.0F, 5);
            BiasAlignment center = Alignment.CENTER;
            MeasurePolicy grabberRowPolicy = BoxHelper.measurePolicy(center, false);
            int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, grabberRowModifier);
            ComposeNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterBlock setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            UpdaterHelper.set(composer, setMeasurePolicy, grabberRowPolicy);
            SetterBlock setLocals = NodeSetters.SET_LOCALS;
            UpdaterHelper.set(composer, setLocals, localMap);
            SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            SetterBlock setModifier = NodeSetters.SET_MODIFIER;
            UpdaterHelper.set(composer, setModifier, materialized);
            Modifier grabberSize = d.g(d.s(emptyModifier, 36.0F), 5.0F);
            Shape circle = ShapeDefaults.CIRCLE;
            Modifier grabberClip = ClipHelper.clip(grabberSize, circle);
            long grabberColor = getGrabberColor(composer, 0);
            RectangleShape rectangle = ShapeConstants.RECTANGLE;
            // The background is given RectangleShape because the modifier is already clipped to
            // the circle just before it.
            BoxHelper.box(androidx.compose.foundation.a.b(grabberClip, grabberColor, rectangle), composer, 0);
            composer.end(true);
            // Header box: the close button is aligned to CENTER_START and the title spans the full
            // width with centred alignment, both in the same box. The title therefore stays
            // centred in the sheet whatever the button's width.
            Modifier headerModifier = androidx.compose.foundation.layout.a.l(d.e(emptyModifier, 1.0F), 20.0F, 4.0F,
                    20.0F, 24.0F);
            MeasurePolicy headerPolicy = BoxHelper.measurePolicy(Alignment.TOP_START, false);
            int headerKeyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, setMeasurePolicy, headerPolicy);
            UpdaterHelper.set(composer, setLocals, headerLocalMap);
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), headerKeyHash)) {
                ComposerHelper.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, setModifier, headerMaterialized);
            BiasAlignment closeAlignment = Alignment.CENTER_START;
            b boxScope = b.a;
            // Close button: a circle filled with the surface2 colour whose click calls onDismiss.
            // It holds the close icon, labelled with the common_close string and tinted with the
            // pill-text colour.
            Modifier closeClip = ClipHelper.clip(d.o(boxScope.a(emptyModifier, closeAlignment), 32.0F), circle);
            ThemeManager manager = ThemeManager.INSTANCE;
            Modifier closeModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(closeClip,
                    manager.getSurface2_0d7_KjU(), rectangle), false, null, null, onDismiss, 7);
            MeasurePolicy closePolicy = BoxHelper.measurePolicy(center, false);
            int closeKeyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext closeLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier closeMaterialized = ModifierMaterializer.materialize(composer, closeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, setMeasurePolicy, closePolicy);
            UpdaterHelper.set(composer, setLocals, closeLocalMap);
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), closeKeyHash)) {
                ComposerHelper.applyKeyHash(closeKeyHash, composer, closeKeyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, setModifier, closeMaterialized);
            IconHolder closeIcon = StateFactory.closeIcon();
            String closeLabel = StringResources.stringResource(composer, R.string.common_close);
            long pillText_0d7_KjU = manager.getPillText_0d7_KjU();
            IconComposables.icon(closeIcon, closeLabel, d.o(emptyModifier, 16.0F), pillText_0d7_KjU, composer, 384, 0);
            composer.end(true);
            // Sheet title in the primary colour with getSheetTitleStyle; the end(true) after it
            // closes the header box.
            String title = StringResources.stringResource(composer, R.string.questionnaire_country_select_title);
            TextStyle sheetTitleStyle = getSheetTitleStyle();
            long primary_0d7_KjU = manager.getPrimary_0d7_KjU();
            TextStyleRenderer.text(title, boxScope.a(d.e(emptyModifier, 1.0F), center), primary_0d7_KjU, 0L, null, 0L,
                    null, new TextAlignValue(3), 0L, 0, false, 0, 0, sheetTitleStyle, composer, 0, 0, 65016);
            composer.end(true);
            // The content column takes a weight of 1.0 in the sheet's column scope through
            // BankStepState.weight. It holds the search field, a spacer, and then the list or the
            // empty message.
            Modifier contentModifier = androidx.compose.foundation.layout.a.m(
                    BankStepState.weight(columnScope, d.e(emptyModifier, 1.0F), 1.0F), 0.0F, 0.0F, 0.0F, 12.0F, 7);
            ColumnMeasurePolicy contentPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignment.START,
                    composer, 0);
            int contentKeyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, setMeasurePolicy, contentPolicy);
            UpdaterHelper.set(composer, setLocals, contentLocalMap);
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), contentKeyHash)) {
                ComposerHelper.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, setModifier, contentMaterialized);
            String currentQuery = getSearchQuery(search$delegate);
            composer.startReplaceGroup(324873174);
            // Remembered with no keys, because the handler captures only the search state, which
            // is itself remembered. SearchField gets the same instance on every pass.
            Object onSearchChangeValue = composer.rememberedValue();
            if (onSearchChangeValue == empty) {
                onSearchChangeValue = new StateUpdateLambda(search$delegate, (byte) 11);
                composer.updateRememberedValue(onSearchChangeValue);
            }
            ActionsHolder onSearchChange = (ActionsHolder) onSearchChangeValue;
            composer.end(false);
            // 48 is 0x30, which fills SearchField's onValueChange field. SearchField therefore
            // skips its own changedInstance check on the handler and compares only the query text.
            SearchField(currentQuery, onSearchChange, composer, 48);
            SpacerUtils.spacer(composer, d.g(emptyModifier, 8.0F));
            // Emptiness is checked on the filtered list, before the preselected entry is dropped,
            // so the message appears only when the query matches nothing.
            boolean noResults = filteredCountries.isEmpty();
            ColumnScopeProvider columnScopeInstance = ColumnScopeProvider.INSTANCE;
            if (noResults) {
                // Each branch has its own replace group, so switching between the message and the
                // list does not mix their remembered slots.
                composer.startReplaceGroup(1481238491);
                EmptyResults(columnScopeInstance.weight(emptyModifier, 1.0F, true), composer, 0, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1481318967);
                // $dirty << 3 & 0xe380 moves this method's fields into CountryListBox's layout.
                // preselectedCode's field 0x70 lands on 0x380 and onCountrySelected's field 0x1c00
                // lands on 0xe000, so a changed preselectedCode (32) arrives as 256. The other
                // bits are masked out, so modifier, hasPreselected and countries are compared
                // inside CountryListBox.
                CountryListBox(columnScopeInstance.weight(emptyModifier, 1.0F, true), showPreselected, preselectedCode,
                        visibleCountries, onCountrySelected, composer, $dirty << 3 & 0xe380, 0);
                composer.end(false);
            }
            composer.end(true);
        }
        // Restart block re-running CountrySheet with the same arguments and the original $changed
        // when only this group is invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SheetRestartLambda(columnScope, preselectedCode, onDismiss, onCountrySelected, $changed,
                    (byte) 9, false);
        }
    }

    /**
     * Reads the search text; the cast expects the state to hold a String.
     */
    private static final String getSearchQuery(MutableStateHolder state) {
        return (String) state.getValue();
    }

    private static final void setSearchQuery(MutableStateHolder state, String query) {
        state.setValue(query);
    }

    /**
     * Body of the change handler: it null-checks the new text and stores it, which recomposes
     * CountrySheet and re-runs the filter.
     */
    private static final Unit CountrySheet$lambda$25$lambda$24$lambda$23(MutableStateHolder state, String query) {
        query.getClass();
        setSearchQuery(state, query);
        return Unit.INSTANCE;
    }

    /**
     * Body of the CountrySheet restart block: it sets bit 0 of $changed, passes it through
     * UpdateFlags.update, and re-runs the composable.
     */
    private static final Unit CountrySheet$lambda$26(BankStepState columnScope, String preselectedCode,
            ActionCallback onDismiss, ActionsHolder onCountrySelected, int $changed, Composer $composer, int $force) {
        CountrySheet(columnScope, preselectedCode, onDismiss, onCountrySelected, $composer,
                UpdateFlags.update($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Message shown in place of the list when the filtered list is empty. Its one parameter,
     * modifier, uses field 0x6. ($dirty & 3) == 2 means it is unchanged and bit 0 is clear, and
     * only then may the body be skipped. An omitted modifier (bit 1 of $default) becomes
     * EmptyModifier after the skip test.
     */
    private static final void EmptyResults(Modifier modifier, Composer $composer, int $changed, int $default) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(1799769534);
        int defaultModifier = $default & 1;
        int $dirty;
        Modifier modifier2;
        if (defaultModifier != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            Modifier columnModifier = androidx.compose.foundation.layout.a.k(d.e(modifier2, 1.0F), 32.0F, 0.0F, 2);
            HorizontalAlignment centerHorizontally = Alignment.CENTER_HORIZONTALLY;
            // The contents are centred on both axes through Arrangements.CENTER and
            // CENTER_HORIZONTALLY.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.CENTER,
                    centerHorizontally, composer, 54);
            int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            UpdaterHelper.set(composer, NodeSetters.SET_LOCALS, localMap);
            SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, NodeSetters.SET_MODIFIER, materialized);
            String message = StringResources.stringResource(composer, R.string.questionnaire_no_results);
            long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(24);
            FontWeight weight = FontWeight.MEDIUM;
            // The message style is built inline each time: 16sp on 24sp lines at medium weight, in
            // the theme's surface1 colour.
            TextStyleRenderer.text(message, null, surface1_0d7_KjU, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    new TextStyle(0L, fontSize, weight, null, 0L, 0, lineHeight, null, 16646137), composer, 0, 0,
                    65530);
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestartLambda(modifier2, $changed, $default, (byte) 5);
        }
    }

    private static final Unit EmptyResults$lambda$31(Modifier modifier, int $changed, int $default,
            Composer $composer, int $force) {
        EmptyResults(modifier, $composer, UpdateFlags.update($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public entry for a country question. All three arguments are null-checked through
     * getClass(), which throws NullPointerException before the composer is touched.
     * $selectedCountryCode is the current code, and an empty string means none. A pick is reported
     * only through $onCountryChange and not stored here, so the caller must pass the new code back
     * in. The fields are 0x6 question, 0x30 code and 0x180 callback.
     */
    public static final void QuestionnaireCountrySelect(QuestionnaireQuestion question, String $selectedCountryCode,
            ActionsHolder $onCountryChange, Composer $composer, int $changed) {
        question.getClass();
        $selectedCountryCode.getClass();
        $onCountryChange.getClass();
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1711859038);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(question) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed($selectedCountryCode) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance($onCountryChange) ? 256 : 128;
        }
        // Under mask 0x93 the value 146 (2 + 16 + 128) means question, code and callback are all
        // unchanged and bit 0 is clear.
        if (($dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1967891604);
            Object showSheetValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (showSheetValue == empty) {
                // The visibility flag starts false and is remembered, so an open sheet stays open
                // across recompositions of the trigger.
                showSheetValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showSheetValue);
            }
            MutableStateHolder showSheet = (MutableStateHolder) showSheetValue;
            composer.end(false);
            // A name is looked up only for a non-empty code. An empty code leaves it null, so the
            // fallback chain below supplies the text.
            String countryName = $selectedCountryCode.length() > 0
                    ? CountryUtils.INSTANCE.getCountryName($selectedCountryCode)
                    : null;
            Shape triggerButtonRadius = getTriggerButtonRadius(composer, 0);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier triggerClip = ClipHelper.clip(d.i(d.e(emptyModifier, 1.0F), 48.0F, 0.0F, 2), triggerButtonRadius);
            ThemeManager manager = ThemeManager.INSTANCE;
            Modifier triggerBackground = androidx.compose.foundation.a.b(triggerClip, manager.getSurface2_0d7_KjU(),
                    ShapeConstants.RECTANGLE);
            // The trigger click action is remembered once with no keys, since it captures only the
            // remembered flag holder.
            composer.startReplaceGroup(-1967878562);
            Object openSheetValue = composer.rememberedValue();
            if (openSheetValue == empty) {
                openSheetValue = new StateToggleLambda(showSheet, (byte) 16);
                composer.updateRememberedValue(openSheetValue);
            }
            ActionCallback openSheet = (ActionCallback) openSheetValue;
            composer.end(false);
            // Trigger row chain: clipped to the button-radius shape, filled with surface2 using
            // RectangleShape because the clip already shapes it, then given the click action, with
            // the outer call wrapping everything.
            Modifier triggerModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(
                    triggerBackground, false, null, null, openSheet, 7), 16.0F, 8.0F, 8.0F, 8.0F);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            RowMeasurePolicy triggerPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, composer,
                    48);
            int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, triggerModifier);
            ComposeNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterBlock setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            UpdaterHelper.set(composer, setMeasurePolicy, triggerPolicy);
            SetterBlock setLocals = NodeSetters.SET_LOCALS;
            UpdaterHelper.set(composer, setLocals, localMap);
            SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            SetterBlock setModifier = NodeSetters.SET_MODIFIER;
            UpdaterHelper.set(composer, setModifier, materialized);
            // The inner row takes weight 1.0 with fill, so the flag and label use the width left
            // after the spacer and chevron icon.
            LayoutWeightElement labelRowWeight = new LayoutWeightElement(1.0F, true);
            RowMeasurePolicy labelRowPolicy = RowLayout.rowMeasurePolicy(
                    new FlexSpacing(12.0F, true, SetterBlock.ALIGN_HORIZONTALLY), centerVertically, composer, 54);
            int labelKeyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext labelLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier labelMaterialized = ModifierMaterializer.materialize(composer, labelRowWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, setMeasurePolicy, labelRowPolicy);
            UpdaterHelper.set(composer, setLocals, labelLocalMap);
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), labelKeyHash)) {
                ComposerHelper.applyKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, setModifier, labelMaterialized);
            // The flag is drawn only for a non-empty code. $dirty >> 3 & 0xe forwards the code's
            // field (0x30) as the flag view's first field.
            composer.startReplaceGroup(1734941677);
            if ($selectedCountryCode.length() > 0) {
                RemoteFlagViewKt.RemoteFlagView_DzVHIIc($selectedCountryCode, 20.0F, false, null, composer,
                        $dirty >> 3 & 0xe | 0x30, 12);
            }
            composer.end(false);
            // Label fallback, in order: the country name from the code, then
            // question.getPlaceholder(), then the questionnaire_placeholder_country string. An
            // empty code with a null placeholder therefore shows that string resource.
            if (countryName == null) {
                countryName = question.getPlaceholder();
            }
            composer.startReplaceGroup(1734947281);
            String label = countryName == null
                    ? StringResources.stringResource(composer, R.string.questionnaire_placeholder_country)
                    : countryName;
            composer.end(false);
            TextStyle triggerLabelStyle = getTriggerLabelStyle(composer, 0);
            LayoutWeightElement labelWeight = new LayoutWeightElement(1.0F, false);
            MutableStateHolder $showSheet$delegate = showSheet;
            TextStyleRenderer.text(label, labelWeight, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    triggerLabelStyle, composer, 0, 3120, 55292);
            composer.end(true);
            SpacerUtils.spacer(composer, d.s(emptyModifier, 16.0F));
            IconHolder expandIcon = DropdownIcons.expandIcon();
            long pillText_0d7_KjU = manager.getPillText_0d7_KjU();
            IconComposables.icon(expandIcon, null, d.o(emptyModifier, 16.0F), pillText_0d7_KjU, composer, 432, 0);
            composer.end(true);
            // The sheet is composed only while the flag reads true. Reading it here subscribes
            // this group, so changing the flag adds or removes the whole sheet.
            if (readBooleanState($showSheet$delegate)) {
                composer.startReplaceGroup(-1967839329);
                Object closeSheetValue = composer.rememberedValue();
                if (closeSheetValue == empty) {
                    // The sheet's close action is remembered once with no keys and handed to
                    // SdkBottomSheet as its first argument.
                    closeSheetValue = new StateToggleLambda($showSheet$delegate, (byte) 17);
                    composer.updateRememberedValue(closeSheetValue);
                }
                ActionCallback closeSheet = (ActionCallback) closeSheetValue;
                composer.end(false);
                // The sheet content receives the sheet's column scope as BankStepState. It
                // composes CountrySheet with remembered dismiss and select handlers built from the
                // values captured by this call.
                SdkBottomSheetKt.SdkBottomSheet_TgFrcIs(closeSheet, null, manager.getBackground_0d7_KjU(), null, null,
                        0.0F, ComposableLambdaUtils.rememberComposableLambda(-1235456646, new ThreeArgFunction() {
                    public static Unit pickCountry(ActionsHolder onCountryChange, MutableStateHolder showSheetState,
                            String code) {
                        return invoke$lambda$3$lambda$2(onCountryChange, showSheetState, code);
                    }

                    private static final Unit invoke$lambda$1$lambda$0(MutableStateHolder showSheetState) {
                        QuestionnaireCountrySelectKt.setSheetOpen(showSheetState, false);
                        return Unit.INSTANCE;
                    }

                    // Selection body: it null-checks the code, reports it to onCountryChange
                    // first, and then sets the flag to false, so the callback sees the pick before
                    // the sheet is removed.
                    private static final Unit invoke$lambda$3$lambda$2(ActionsHolder onCountryChange,
                            MutableStateHolder showSheetState, String code) {
                        code.getClass();
                        onCountryChange.invoke(code);
                        QuestionnaireCountrySelectKt.setSheetOpen(showSheetState, false);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(BankStepState sheetScope, Composer sheetComposer, int sheetChanged) {
                        sheetScope.getClass();
                        if ((sheetChanged & 6) == 0) {
                            sheetChanged |= ((ComposerImpl) sheetComposer).changed(sheetScope) ? 4 : 2;
                        }
                        // The scope's field must read unchanged (2), with bit 0x10 set by the
                        // caller and bit 0 clear. Only then, if the composer is skipping, is the
                        // content skipped.
                        if ((sheetChanged & 0x13) == 18) {
                            ComposerImpl skippingComposer = (ComposerImpl) sheetComposer;
                            if (skippingComposer.getSkipping()) {
                                skippingComposer.skipToGroupEnd();
                                return;
                            }
                        }
                        String selectedCode = $selectedCountryCode;
                        ComposerImpl sheetComposerImpl = (ComposerImpl) sheetComposer;
                        sheetComposerImpl.startReplaceGroup(-2139409474);
                        MutableStateHolder dismissState = $showSheet$delegate;
                        Object onDismissValue = sheetComposerImpl.rememberedValue();
                        Object emptyValue = ComposerEmpty.EMPTY;
                        if (onDismissValue == emptyValue) {
                            // The dismiss handler is remembered with no keys; it only sets the
                            // remembered flag to false.
                            onDismissValue = (ActionCallback) () -> invoke$lambda$1$lambda$0(dismissState);
                            sheetComposerImpl.updateRememberedValue(onDismissValue);
                        }
                        ActionCallback onDismiss = (ActionCallback) onDismissValue;
                        sheetComposerImpl.end(false);
                        sheetComposerImpl.startReplaceGroup(-2139407500);
                        // The select handler is recreated when $onCountryChange changes, so picks
                        // go to the latest callback. The flag holder needs no key because it is
                        // remembered in the enclosing composable.
                        boolean callbackChanged = sheetComposerImpl.changed($onCountryChange);
                        ActionsHolder onCountryChange = $onCountryChange;
                        MutableStateHolder selectState = $showSheet$delegate;
                        Object onSelectValue = sheetComposerImpl.rememberedValue();
                        if (callbackChanged || onSelectValue == emptyValue) {
                            onSelectValue = (ActionsHolder) code -> pickCountry(onCountryChange, selectState,
                                    (String) code);
                            sheetComposerImpl.updateRememberedValue(onSelectValue);
                        }
                        ActionsHolder onSelect = (ActionsHolder) onSelectValue;
                        sheetComposerImpl.end(false);
                        // sheetChanged & 0xe forwards the scope's field. 0x180 fills onDismiss's
                        // field, so CountrySheet does not compare the remembered dismiss handler
                        // but still compares the code and the select handler.
                        QuestionnaireCountrySelectKt.CountrySheet(sheetScope, selectedCode, onDismiss, onSelect,
                                sheetComposerImpl, sheetChanged & 0xe | 0x180);
                    }

                    @Override
                    public Object invoke(Object scope, Object sheetComposer, Object sheetChanged) {
                        invoke((BankStepState) scope, (Composer) sheetComposer, ((Number) sheetChanged).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer), composer, 1572870, 58);
            }
        }
        // Restart block re-running QuestionnaireCountrySelect with the same arguments and the
        // original $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new QuestionRestartLambda(question, $selectedCountryCode, $onCountryChange, $changed,
                    (byte) 0);
        }
    }

    private static final boolean readBooleanState(MutableStateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * Writes the sheet flag: the sheet's handlers and closeSheet write false, and openSheet writes
     * true.
     */
    private static final void setSheetOpen(MutableStateHolder state, boolean open) {
        state.setValue(open);
    }

    private static final Unit QuestionnaireCountrySelect$lambda$4$lambda$3(MutableStateHolder state) {
        setSheetOpen(state, true);
        return Unit.INSTANCE;
    }

    private static final Unit QuestionnaireCountrySelect$lambda$8$lambda$7(MutableStateHolder state) {
        setSheetOpen(state, false);
        return Unit.INSTANCE;
    }

    private static final Unit QuestionnaireCountrySelect$lambda$9(QuestionnaireQuestion question,
            String selectedCountryCode, ActionsHolder onCountryChange, int $changed, Composer $composer, int $force) {
        QuestionnaireCountrySelect(question, selectedCountryCode, onCountryChange, $composer,
                UpdateFlags.update($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Search input row: a fixed box holding the search icon, a spacer, then the text field taking
     * the rest of the row. The fields are 0x6 for $value and 0x30 for onValueChange. ($dirty &
     * 0x13) == 18 means both are unchanged (2 + 16) and bit 0 is clear, and only then may the body
     * be skipped.
     */
    private static final void SearchField(String $value, ActionsHolder onValueChange, Composer $composer,
            int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-486589128);
        int changedFlags;
        if (($changed & 6) == 0) {
            changedFlags = $changed | (composer.changed($value) ? 4 : 2);
        } else {
            changedFlags = $changed;
        }
        int $dirty = ($changed & 0x30) == 0
                ? changedFlags | (composer.changedInstance(onValueChange) ? 32 : 16)
                : changedFlags;
        if (($dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Shape panelInnerRadius = getPanelInnerRadius(composer, 0);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier fieldClip = ClipHelper.clip(
                    androidx.compose.foundation.layout.a.k(d.e(emptyModifier, 1.0F), 32.0F, 0.0F, 2),
                    panelInnerRadius);
            ThemeManager manager = ThemeManager.INSTANCE;
            // Field surface: clipped to the panel shape, filled with surface2, then bordered in
            // the same surface2 colour and shape, so the 2.0 border matches the fill. The
            // outermost call wraps the whole chain.
            Modifier fieldModifier = androidx.compose.foundation.layout.a.i(BorderHelper.border(
                    androidx.compose.foundation.a.b(fieldClip, manager.getSurface2_0d7_KjU(), panelInnerRadius), 2.0F,
                    manager.getSurface2_0d7_KjU(), panelInnerRadius), 4.0F);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fieldModifier);
            ComposeNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterBlock setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            UpdaterHelper.set(composer, setMeasurePolicy, rowPolicy);
            SetterBlock setLocals = NodeSetters.SET_LOCALS;
            UpdaterHelper.set(composer, setLocals, localMap);
            SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            SetterBlock setModifier = NodeSetters.SET_MODIFIER;
            UpdaterHelper.set(composer, setModifier, materialized);
            Modifier iconBoxModifier = d.o(emptyModifier, 36.0F);
            MeasurePolicy iconBoxPolicy = BoxHelper.measurePolicy(Alignment.CENTER, false);
            int iconKeyHash = CompositionKeys.currentCompositeKeyHash(composer);
            CompositionContext iconLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = ModifierMaterializer.materialize(composer, iconBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterHelper.set(composer, setMeasurePolicy, iconBoxPolicy);
            UpdaterHelper.set(composer, setLocals, iconLocalMap);
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), iconKeyHash)) {
                ComposerHelper.applyKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash);
            }
            UpdaterHelper.set(composer, setModifier, iconMaterialized);
            IconHolder searchIcon = SearchIcons.searchIcon();
            long surface1_0d7_KjU = manager.getSurface1_0d7_KjU();
            IconComposables.icon(searchIcon, null, d.o(emptyModifier, 20.0F), surface1_0d7_KjU, composer, 432, 0);
            composer.end(true);
            SpacerUtils.spacer(composer, d.s(emptyModifier, 4.0F));
            // Typed text uses the base row style in the pill-text colour, and the cursor is
            // painted with the button1 colour through a BrushHolder.
            TextStyle fieldStyle = TextStyle.copy(CountryRowTextStyle, manager.getPillText_0d7_KjU(), 0L, null, null,
                    null, 0L, 0L, null, 0, 16777214);
            BrushHolder cursorBrush = new BrushHolder(manager.getButton1_0d7_KjU());
            // $dirty & 0xe and $dirty & 0x70 pass the value and handler fields through in the same
            // positions, so the text field need not compare them again.
            TextFieldDefaults.basicTextField($value, onValueChange, new LayoutWeightElement(1.0F, true), false,
                    fieldStyle, null, null, true, 0, 0, null, null, null, cursorBrush,
                    ComposableLambdaUtils.rememberComposableLambda(-569995465, new ThreeArgFunction() {
                // Decoration around the editable text: a box aligned to TOP_START that stacks the
                // placeholder under the inner text field. The placeholder shows only while the
                // captured $value is empty, so it follows the text this SearchField call received.
                public final void invoke(BinaryFunction innerTextField, Composer fieldComposer, int fieldChanged) {
                    innerTextField.getClass();
                    if ((fieldChanged & 6) == 0) {
                        fieldChanged |= ((ComposerImpl) fieldComposer).changedInstance(innerTextField) ? 4 : 2;
                    }
                    if ((fieldChanged & 0x13) == 18) {
                        ComposerImpl skippingComposer = (ComposerImpl) fieldComposer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    String value = $value;
                    MeasurePolicy boxPolicy = BoxHelper.measurePolicy(Alignment.TOP_START, false);
                    int boxKeyHash = CompositionKeys.currentCompositeKeyHash(fieldComposer);
                    ComposerImpl boxComposer = (ComposerImpl) fieldComposer;
                    CompositionContext boxLocalMap = boxComposer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierMaterializer.materialize(fieldComposer, EmptyModifier.INSTANCE);
                    ComposeNodeFactory.COMPANION.getClass();
                    NodeConstructor boxConstructor = NodeSetters.CONSTRUCTOR;
                    boxComposer.startReusableNode();
                    if (boxComposer.inserting) {
                        boxComposer.createNode(boxConstructor);
                    } else {
                        boxComposer.useNode();
                    }
                    UpdaterHelper.set(fieldComposer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                    UpdaterHelper.set(fieldComposer, NodeSetters.SET_LOCALS, boxLocalMap);
                    SetterBlock boxSetKeyHash = NodeSetters.SET_KEY_HASH;
                    if (boxComposer.inserting || !EqualityUtils.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                        ComposerHelper.applyKeyHash(boxKeyHash, boxComposer, boxKeyHash, boxSetKeyHash);
                    }
                    UpdaterHelper.set(fieldComposer, NodeSetters.SET_MODIFIER, boxMaterialized);
                    boxComposer.startReplaceGroup(-393555855);
                    // Placeholder shown while the query is empty.
                    if (value.length() == 0) {
                        TextStyleRenderer.text(
                                StringResources.stringResource(fieldComposer, R.string.questionnaire_country_search),
                                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle.copy(QuestionnaireCountrySelectKt.CountryRowTextStyle,
                                        ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, 0L,
                                        null, 0, 16777214),
                                fieldComposer, 0, 0, 65534);
                    }
                    boxComposer.end(false);
                    // innerTextField draws the editable text and must be called for the input to
                    // appear. Calling it after the placeholder puts it on top; the decoration's
                    // field is passed on through fieldChanged & 0xe.
                    innerTextField.invoke(fieldComposer, fieldChanged & 0xe);
                    boxComposer.end(true);
                }

                @Override
                public Object invoke(Object innerTextField, Object fieldComposer, Object fieldChanged) {
                    invoke((BinaryFunction) innerTextField, (Composer) fieldComposer,
                            ((Number) fieldChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, composer), composer, $dirty & 0xe | 0x6000000 | $dirty & 0x70, 196608, 16088);
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart block re-running SearchField with the same value, handler and original
            // $changed.
            scope.block = new SearchRestartLambda($value, onValueChange, $changed, (byte) 17);
        }
    }

    private static final Unit SearchField$lambda$29(String value, ActionsHolder onValueChange, int $changed,
            Composer $composer, int $force) {
        SearchField(value, onValueChange, $composer, UpdateFlags.update($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * countryItemKey and the other public static methods whose body is a single call forward their
     * arguments unchanged to the private bodies above; they add no logic.
     */
    public static Object countryItemKey(ErrorCode country) {
        return CountryListBox$lambda$40$lambda$39$lambda$38$lambda$35(country);
    }

    public static Unit buildCountryList(boolean hasPreselected, List list, String preselectedCode,
            ActionsHolder onCountrySelected, LazyListScope scope) {
        return CountryListBox$lambda$40$lambda$39$lambda$38(hasPreselected, list, preselectedCode, onCountrySelected,
                scope);
    }

    public static Unit restartSearchField(String value, ActionsHolder onValueChange, int $changed, Composer $composer,
            int $force) {
        return SearchField$lambda$29(value, onValueChange, $changed, $composer, $force);
    }

    public static Unit updateSearchQuery(MutableStateHolder state, String query) {
        return CountrySheet$lambda$25$lambda$24$lambda$23(state, query);
    }

    public static boolean isLastItemVisible(LazyListState listState) {
        return isLastItemVisibleImpl(listState);
    }

    public static Unit restartCountrySheet(BankStepState columnScope, String preselectedCode,
            ActionCallback onDismiss, ActionsHolder onCountrySelected, int $changed, Composer $composer, int $force) {
        return CountrySheet$lambda$26(columnScope, preselectedCode, onDismiss, onCountrySelected, $changed, $composer,
                $force);
    }

    public static Unit restartCountryRow(String flagCode, String countryName, ActionCallback onClick, int $changed,
            Composer $composer, int $force) {
        return CountryRow$lambda$43(flagCode, countryName, onClick, $changed, $composer, $force);
    }

    /**
     * Caption style for the preselected header: 9sp on 11sp lines, medium weight, with letter
     * spacing derived through FlowType from 0.18em. A new style object is built on every call.
     */
    public static final TextStyle getCurrentLocationLabelStyle() {
        long fontSize = TextUnits.sp(9);
        long lineHeight = TextUnits.sp(11);
        FontWeight weight = FontWeight.MEDIUM;
        long tracking_gPEwrlM = FlowType.INSTANCE.tracking_gPEwrlM(TextUnits.em(0.18));
        return new TextStyle(0L, fontSize, weight, null, tracking_gPEwrlM, 0, lineHeight, null, 16646009);
    }

    /**
     * Returns the theme's surface1 colour inside its own replace group; the grabber bar reads it
     * here on each sheet pass.
     */
    private static final long getGrabberColor(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startReplaceGroup(1211045498);
        long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
        composer.end(false);
        return surface1_0d7_KjU;
    }

    /**
     * Rounded-corner shape from ThemeManager's button radius, shared by country rows and the
     * search field. getTriggerButtonRadius builds the same shape under a different group.
     */
    private static final Shape getPanelInnerRadius(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startReplaceGroup(561345246);
        Shape shape = ShapeDefaults.roundedCorner(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM());
        composer.end(false);
        return shape;
    }

    /**
     * Title style for the sheet header: 16sp on 24sp lines, semi-bold, with letter spacing derived
     * through FlowType from -0.4em. It is built anew on each call.
     */
    public static final TextStyle getSheetTitleStyle() {
        long fontSize = TextUnits.sp(16);
        long lineHeight = TextUnits.sp(24);
        FontWeight weight = FontWeight.SEMI_BOLD;
        long tracking_gPEwrlM = FlowType.INSTANCE.tracking_gPEwrlM(TextUnits.em(-0.4));
        return new TextStyle(0L, fontSize, weight, null, tracking_gPEwrlM, 0, lineHeight, null, 16646009);
    }

    private static final Shape getTriggerButtonRadius(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startReplaceGroup(-636392890);
        Shape shape = ShapeDefaults.roundedCorner(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM());
        composer.end(false);
        return shape;
    }

    /**
     * Trigger label style: FlowType's lede style recoloured to the theme's pill-text colour,
     * copied on every call.
     */
    private static final TextStyle getTriggerLabelStyle(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startReplaceGroup(1578626043);
        TextStyle style = TextStyle.copy(FlowType.INSTANCE.getLede(), ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0L,
                null, null, null, 0L, 0L, null, 0, 16777214);
        composer.end(false);
        return style;
    }

    /**
     * Sets the sheet flag to true.
     */
    public static Unit openSheet(MutableStateHolder state) {
        return QuestionnaireCountrySelect$lambda$4$lambda$3(state);
    }

    public static Unit restartCountrySelect(QuestionnaireQuestion question, String selectedCountryCode,
            ActionsHolder onCountryChange, int $changed, Composer $composer, int $force) {
        return QuestionnaireCountrySelect$lambda$9(question, selectedCountryCode, onCountryChange, $changed, $composer,
                $force);
    }

    public static Unit restartEmptyResults(Modifier modifier, int $changed, int $default, Composer $composer,
            int $force) {
        return EmptyResults$lambda$31(modifier, $changed, $default, $composer, $force);
    }

    public static Unit restartCountryListBox(Modifier modifier, boolean hasPreselected, String preselectedCode,
            List countries, ActionsHolder onCountrySelected, int $changed, int $default, Composer $composer,
            int $force) {
        return CountryListBox$lambda$41(modifier, hasPreselected, preselectedCode, countries, onCountrySelected,
                $changed, $default, $composer, $force);
    }

    /**
     * Sets the sheet flag to false.
     */
    public static Unit closeSheet(MutableStateHolder state) {
        return QuestionnaireCountrySelect$lambda$8$lambda$7(state);
    }
}
