/*
 * No-argument callback whose type byte picks either a key people confirmation handler or a search
 * results handler. The type also decides how its two untyped fields are read.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.features.kyb.KybCoordinator;

import unnamed.ActionCallback;
import unnamed.KeyPeopleState;
import unnamed.MutableStateHolder;
import unnamed.TextState;

public final class KeyPeopleSearchThunk implements ActionCallback {
	public final MutableStateHolder holder;
	public final Object first;
	public final Object second;
	public final byte type;

	public KeyPeopleSearchThunk(byte b, MutableStateHolder mutableStateHolder, Object obj, Object obj2) {
		this.type = b;
		this.first = obj;
		this.holder = mutableStateHolder;
		this.second = obj2;
	}

	@Override
	public final Object invoke() {
		byte b = type;
		if (b == 0) {
			// For type 0, first must be a KeyPeopleState and second a MutableStateHolder.
			KeyPeopleState keyPeopleState = (KeyPeopleState) first;
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$5.invoke$lambda$5$lambda$4$lambda$3(keyPeopleState, holder, (MutableStateHolder) second);
		}
		// Any other type reads first as a TextState and second as the KybCoordinator. Values of
		// other types throw ClassCastException here.
		return SearchResultsScreenKt$SearchResultsScreen$2.invoke$lambda$4$lambda$3$lambda$2(
				(TextState) first, holder, (KybCoordinator) second
		);
	}
}
