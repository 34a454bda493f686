/*
 * No-argument callback that passes only the coordinator to a handler. Type 0 calls
 * onCoordinatorAction on the manual entry screen. Type 1 and any other value each call a different
 * search results handler.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;

import unnamed.ActionCallback;

public final class ManualEntryCoordinatorThunk implements ActionCallback {
	public final KybCoordinator coordinator;
	public final byte type;

	public ManualEntryCoordinatorThunk(KybCoordinator coordinator, byte b) {
		this.type = b;
		this.coordinator = coordinator;
	}

	@Override
	public final Object invoke() {
		byte b=type;
		if (b == 0) {
			return ManualEntryScreenKt$ManualEntryScreen$2.onCoordinatorAction(this.coordinator);
		}
		if (b == 1) {
			return SearchResultsScreenKt$SearchResultsScreen$2.invoke$lambda$6$lambda$5(this.coordinator);
		}
		return SearchResultsScreenKt$SearchResultsScreen$2$7.invoke$lambda$3$lambda$2(this.coordinator);
	}
}
