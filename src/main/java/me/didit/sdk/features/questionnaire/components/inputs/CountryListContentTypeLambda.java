/*
 * Adapts a per-entry content-type function to the lazy list's index form: invoke(index) takes the
 * entry at that index from the captured list and applies the function; the boxed overload unboxes
 * the index first.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import java.util.List;

import unnamed.ActionsHolder;
import unnamed.ArityLambda;

public final class CountryListContentTypeLambda extends ArityLambda implements ActionsHolder {
    final ActionsHolder $contentType;
    final List $items;

    public CountryListContentTypeLambda(ActionsHolder contentType, List items) {
        super(1);
        this.$contentType = contentType;
        this.$items = items;
    }

    public final Object invoke(int index) {
        return this.$contentType.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
