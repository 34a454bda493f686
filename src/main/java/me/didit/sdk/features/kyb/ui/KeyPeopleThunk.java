/*
 * No-argument callback that passes three mutable state holders, in the order given, to one of
 * three KeyPeopleConfirmationScreen$3 handlers. Type 0 calls invoke$lambda$7, type 1 calls
 * invoke$lambda$11, and any other value calls invoke$lambda$15.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

public final class KeyPeopleThunk implements ActionCallback {
	public final MutableStateHolder first;
	public final MutableStateHolder second;
	public final MutableStateHolder third;
	public final byte type;

	public KeyPeopleThunk(MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, byte b) {
		this.type = b;
		this.first = mutableStateHolder;
		this.second = mutableStateHolder2;
		this.third = mutableStateHolder3;
	}

	@Override
	public final Object invoke() {
		byte b = type;
		// The holders keep the same positions in every branch, so all three handlers read first,
		// second and third in the same order.
		if (b == 0) {
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$7(this.first, this.second, this.third);
		}
		if (b == 1) {
			return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$11(this.first, this.second, this.third);
		}
		return KeyPeopleConfirmationScreenKt$KeyPeopleConfirmationScreen$3.invoke$lambda$15(this.first, this.second, this.third);
	}
}
