/*
 * No-argument callback that passes a keyboard handle and a focus manager to one of two
 * CompanySearchScreen handlers chosen by the type byte. Type 0 picks invoke$lambda$3$lambda$2, and
 * any other value picks invoke$lambda$4$lambda$5.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.ActionCallback;
import unnamed.FocusManagerHolder;
import unnamed.KeyboardHandle;

public final class CompanySearchThunk implements ActionCallback {
	public final KeyboardHandle first;
	public final FocusManagerHolder second;
	public final byte type;

	public CompanySearchThunk(KeyboardHandle keyboardHandle, FocusManagerHolder focusManagerHolder, byte b) {
		this.type = b;
		this.first = keyboardHandle;
		this.second = focusManagerHolder;
	}

	@Override
	public final Object invoke() {
		byte b = type;
		if (b == 0) {
			return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$3$lambda$2(first, second);
		}
		return CompanySearchScreenKt$CompanySearchScreen$4.invoke$lambda$4$lambda$5(first, second);
	}
}
