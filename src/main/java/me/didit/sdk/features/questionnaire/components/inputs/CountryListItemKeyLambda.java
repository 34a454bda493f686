/*
 * Turns a per-entry key function into an index-based one for the lazy list: the index picks the
 * entry from the captured list, and the wrapped function maps that entry to a key; a boxed index
 * is unboxed first.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import java.util.List;

import unnamed.ActionsHolder;
import unnamed.ArityLambda;

public final class CountryListItemKeyLambda extends ArityLambda implements ActionsHolder {
    final ActionsHolder $key;
    final List $items;

    public CountryListItemKeyLambda(ActionsHolder key, List items) {
        super(1);
        this.$key = key;
        this.$items = items;
    }

    public final Object invoke(int index) {
        return this.$key.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
