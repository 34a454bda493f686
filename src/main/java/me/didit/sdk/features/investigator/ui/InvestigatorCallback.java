/*
 * Adapts a single-argument callback to one of two text-update handlers, chosen by the kind byte
 * fixed at construction. Kind 0 treats the payload as a decision and routes through the decision
 * screen's adapter. Every other kind treats the payload as a request. In both cases the argument
 * is cast to String and passed along with the stored actions.
 */
package me.didit.sdk.features.investigator.ui;

import me.didit.sdk.features.investigator.InvestigatorDecision;
import me.didit.sdk.features.investigator.InvestigatorPayload;
import me.didit.sdk.features.investigator.InvestigatorRequest;

import unnamed.ActionsHolder;

public final class InvestigatorCallback implements ActionsHolder {
    public final InvestigatorActions actions;
    public final InvestigatorPayload payload;
    public final byte kind;

    public InvestigatorCallback(InvestigatorActions screen, InvestigatorPayload payload, byte kind) {
        this.kind = kind;
        this.actions = screen;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                return InvestigatorScreensKt$DecisionScreen$2.updateTextAdapter(
                        this.actions, 
                        (InvestigatorDecision) this.payload,
                        (String) obj);
            }
            // A payload whose type does not match its kind fails with ClassCastException at the
            // cast.
            default: {
                return InvestigatorScreensKt$RequestScreen$5.updateText(
                        this.actions,
                        (InvestigatorRequest) this.payload, 
                        (String) obj);
            }
        }
    }
}
