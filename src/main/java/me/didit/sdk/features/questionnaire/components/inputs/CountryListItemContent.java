/*
 * Item content for each country row of the lazy list. Given a row index, it takes the entry at
 * that index from the captured list and remembers a click action for its code. It then draws
 * CountryRow with the entry's key as the code and its label as the name.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import java.util.List;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.ArityLambda;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ErrorCode;
import unnamed.FourArgFunction;
import unnamed.Unit;

public final class CountryListItemContent extends ArityLambda implements FourArgFunction {
    final List $items;
    final ActionsHolder $onCountrySelected$inlined;

    public CountryListItemContent(List items, ActionsHolder onCountrySelected) {
        super(4);
        this.$items = items;
        this.$onCountrySelected$inlined = onCountrySelected;
    }

    public final void invoke(androidx.compose.foundation.lazy.a itemScope, int index, Composer $composer,
            int $changed) {
        int dirty;
        // itemScope's field is 0x6 and index's is 0x30. Under mask 0x93 the value 146 (2 + 16 +
        // 128) means both read unchanged, the caller set 0x80 and bit 0 is clear; only then may
        // the row be skipped.
        if (($changed & 6) == 0) {
            dirty = (((ComposerImpl) $composer).changed(itemScope) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (((($changed & 0x30) == 0 ? dirty | (((ComposerImpl) $composer).changed(index) ? 32 : 16) : dirty)
                & 0x93) == 146) {
            ComposerImpl skippingComposer = (ComposerImpl) $composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }
        ErrorCode country = (ErrorCode) this.$items.get(index);
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startReplaceGroup(-384443473);
        String code = (String) country.key;
        String name = (String) country.label;
        composer.startReplaceGroup(-1674968117);
        // The non-short-circuit | runs both changed() calls on every pass. A new callback or a new
        // code rebuilds the CountryRowClickAction.
        boolean invalid = composer.changed(this.$onCountrySelected$inlined) | composer.changed(code);
        Object onClickValue = composer.rememberedValue();
        if (invalid || onClickValue == ComposerEmpty.EMPTY) {
            onClickValue = new CountryRowClickAction(this.$onCountrySelected$inlined, code);
            composer.updateRememberedValue(onClickValue);
        }
        ActionCallback onClick = (ActionCallback) onClickValue;
        composer.end(false);
        // Passing 0 as $changed makes CountryRow compare all three arguments itself.
        QuestionnaireCountrySelectKt.CountryRow(code, name, onClick, composer, 0);
        composer.end(false);
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.a) itemScope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
