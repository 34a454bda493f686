/*
 * Casts its argument to a text delegate and returns the result of the request screen's resetFocus
 * helper.
 */
package me.didit.sdk.features.investigator.ui;

import unnamed.ActionsHolder;
import unnamed.TextDelegate;

public final class InvestigatorRequestCallback implements ActionsHolder {
    @Override
    public final Object invoke(Object obj) {
        return InvestigatorScreensKt$RequestScreen$5.resetFocus((TextDelegate) obj);
    }
}
