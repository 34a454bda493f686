/*
 * Composes the header item of the country list: an uppercased caption and a CountryRow for the
 * preselected code, stacked in an inner column, then a spacer and a faint divider in the outer
 * column. buildCountryList creates one instance per call, holding the preselected code and the
 * selection callback. Its click action is remembered keyed on both, so a new code or callback
 * yields a fresh action. selectCountry is a static bridge that forwards a code to a callback and
 * returns Unit.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.d;

import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.Alignment;
import unnamed.Arrangements;
import unnamed.ColorValue;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerHelper;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionKeys;
import unnamed.DividerComposables;
import unnamed.EmptyModifier;
import unnamed.EqualityUtils;
import unnamed.FlexSpacing;
import unnamed.HorizontalAlignment;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.NodeSetters;
import unnamed.SetterBlock;
import unnamed.SpacerUtils;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.UpdaterHelper;

final class PreselectedCountryHeader implements ThreeArgFunction {
    final String $preselectedCode;
    final ActionsHolder $onCountrySelected;

    public PreselectedCountryHeader(String preselectedCode, ActionsHolder onCountrySelected) {
        $preselectedCode = preselectedCode;
        $onCountrySelected = onCountrySelected;
    }

    public static Unit selectCountry(ActionsHolder onCountrySelected, String code) {
        return invoke$lambda$3$lambda$2$lambda$1$lambda$0(onCountrySelected, code);
    }

    private static final Unit invoke$lambda$3$lambda$2$lambda$1$lambda$0(ActionsHolder onCountrySelected,
            String code) {
        onCountrySelected.invoke(code);
        return Unit.INSTANCE;
    }

    /**
     * The item scope is only null-checked and never compared. Skipping therefore depends on the
     * caller's flags: (changed & 0x11) == 16 needs bit 0x10 set and bit 0 clear, and the composer
     * must also report that it is skipping.
     */
    public final void invoke(androidx.compose.foundation.lazy.a itemScope, Composer $composer, int $changed) {
        itemScope.getClass();
        if (($changed & 0x11) == 16) {
            ComposerImpl skippingComposer = (ComposerImpl) $composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Modifier columnModifier = d.e(emptyModifier, 1.0F);
        String code = $preselectedCode;
        ActionsHolder onSelected = $onCountrySelected;
        HorizontalAlignment start = Alignment.START;
        // The outer column holds the inner column, the spacer and the divider. It is opened here
        // and closed only by the final end(true).
        ColumnMeasurePolicy outerPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, start, $composer, 0);
        int keyHash = CompositionKeys.currentCompositeKeyHash($composer);
        ComposerImpl composer = (ComposerImpl) $composer;
        CompositionContext localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize($composer, columnModifier);
        ComposeNodeFactory.COMPANION.getClass();
        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
        // Node open sequence: create a new node while inserting, otherwise reuse the one already
        // in this slot. Then set the measure policy, the locals, the key hash and the modifier
        // before any child is emitted. The key hash is written only on insertion or when the
        // stored hash differs.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        SetterBlock setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        UpdaterHelper.set($composer, setMeasurePolicy, outerPolicy);
        SetterBlock setLocals = NodeSetters.SET_LOCALS;
        UpdaterHelper.set($composer, setLocals, localMap);
        SetterBlock setKeyHash = NodeSetters.SET_KEY_HASH;
        if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        SetterBlock setModifier = NodeSetters.SET_MODIFIER;
        UpdaterHelper.set($composer, setModifier, materialized);
        // The inner column separates the caption and the country row with a FlexSpacing of 4.0.
        ColumnMeasurePolicy innerPolicy = ColumnLayout.columnMeasurePolicy(
                new FlexSpacing(4.0F, true, SetterBlock.ALIGN_HORIZONTALLY), start, $composer, 6);
        int innerKeyHash = CompositionKeys.currentCompositeKeyHash($composer);
        CompositionContext innerLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier innerMaterialized = ModifierMaterializer.materialize($composer, emptyModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        UpdaterHelper.set($composer, setMeasurePolicy, innerPolicy);
        UpdaterHelper.set($composer, setLocals, innerLocalMap);
        if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), innerKeyHash)) {
            ComposerHelper.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
        }
        UpdaterHelper.set($composer, setModifier, innerMaterialized);
        String label = StringResources.stringResource($composer, R.string.questionnaire_country_current_location);
        Locale locale = Locale.getDefault();
        locale.getClass();
        // Uppercasing uses the default locale, so the casing follows the device's language rules.
        // The caption string is looked up again on every pass.
        String upperLabel = label.toUpperCase(locale);
        upperLabel.getClass();
        TextStyle currentLocationLabelStyle = QuestionnaireCountrySelectKt.getCurrentLocationLabelStyle();
        ThemeManager manager = ThemeManager.INSTANCE;
        TextStyleRenderer.text(upperLabel, null, manager.getSurface1_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, currentLocationLabelStyle, $composer, 0, 0, 65530);
        String countryName = CountryUtils.INSTANCE.getCountryName(code);
        composer.startReplaceGroup(1043551314);
        // The non-short-circuit | makes both changed() calls run on every pass. A different
        // callback or code rebuilds the SelectionLambda; otherwise the remembered one is reused.
        boolean invalid = composer.changed(onSelected) | composer.changed(code);
        Object onClickValue = composer.rememberedValue();
        if (invalid || onClickValue == ComposerEmpty.EMPTY) {
            onClickValue = new SelectionLambda(onSelected, code, (byte) 0);
            composer.updateRememberedValue(onClickValue);
        }
        ActionCallback onClick = (ActionCallback) onClickValue;
        composer.end(false);
        // Passing 0 as $changed makes CountryRow compare the code, the name and the click action
        // itself.
        QuestionnaireCountrySelectKt.CountryRow(code, countryName, onClick, $composer, 0);
        // Closes the inner column. The spacer and the divider that follow belong to the outer
        // column.
        composer.end(true);
        SpacerUtils.spacer($composer, d.g(emptyModifier, 4.0F));
        // The divider uses the surface1 colour at 0.2 alpha, a fainter version of the caption
        // colour.
        DividerComposables.divider(1.5F, ColorValue.withAlpha(0.2F, manager.getSurface1_0d7_KjU()), null, $composer,
                48, 1);
        composer.end(true);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.a) itemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
