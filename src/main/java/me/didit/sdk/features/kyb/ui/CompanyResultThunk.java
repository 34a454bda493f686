/*
 * Bundles a company search result, a text state, a state value, the coordinator and a mutable
 * holder into a no-argument callback. invoke picks one of two ManualEntryScreen handlers by the
 * type byte and passes all five values to it in the same order.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.models.kyb.KybCompanySearchResult;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;
import unnamed.StateValue;
import unnamed.TextState;

public final class CompanyResultThunk implements ActionCallback {
	public final KybCompanySearchResult result;
	public final TextState textState;
	public final StateValue stateValue;
	public final KybCoordinator coordinator;
	public final MutableStateHolder holder;
	public final byte type;

	public CompanyResultThunk(KybCompanySearchResult kybCompanySearchResult, TextState textState, StateValue stateValue, KybCoordinator kybCoordinator, MutableStateHolder mutableStateHolder, byte b) {
		this.type = b;
		this.result = kybCompanySearchResult;
		this.textState = textState;
		this.stateValue = stateValue;
		this.coordinator = kybCoordinator;
		this.holder = mutableStateHolder;
	}

	@Override
	public final Object invoke() {
		// Type 0 runs invoke$lambda$11$lambda$10. Every other value, not just 1, falls through to
		// invoke$lambda$8$lambda$7.
		byte b = type;
		if (b == 0) {
			return ManualEntryScreenKt$ManualEntryScreen$2.invoke$lambda$11$lambda$10(result, textState, stateValue, coordinator, holder);
		}
		return ManualEntryScreenKt$ManualEntryScreen$2.invoke$lambda$8$lambda$7(result, textState, stateValue, coordinator, holder);
	}
}
